package com.d.points;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the looper it was created on and forwards worker-thread results to the activity's UI
 * methods.
 */
class UiHandler extends Handler {
    final PointsActivity activity;

    UiHandler(PointsActivity activity) {
        this.activity = activity;
    }

    // 0: update the label, 1: dismiss the progress dialog, 2: show the request result
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // arg1 holds the points value, already cast to int by showPoints.
                this.activity.nameLabel.setText(this.activity.formatPoints(msg.arg1));
                return;
            case 1:
                this.activity.dismissProgress();
                return;
            case 2:
                this.activity.showResult(msg.arg1);
                return;
            default:
                return;
        }
    }
}
