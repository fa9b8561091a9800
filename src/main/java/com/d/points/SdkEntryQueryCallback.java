/*
 * Relays the second SDK's points query to the activity: a failure's message goes to showError, and
 * a result's value goes to showPoints while its message is dropped.
 */
package com.d.points;

import com.selleren.QueryListener;

/**
 * Same as UpdateManagerQueryCallback, but for the second SDK's query listener.
 */
class SdkEntryQueryCallback implements QueryListener {
    final PointsActivity activity;

    SdkEntryQueryCallback(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        this.activity.showError(message);
    }

    @Override
    public void onResult(String message, long value) {
        this.activity.showPoints(value);
    }
}
