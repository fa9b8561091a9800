/*
 * Adapts the UpdateManager balance query to the activity. A failure message goes to showError, and
 * a result's value goes to showPoints while the result's message text is ignored.
 */
package com.d.points;

import com.download.QueryListener;

class UpdateManagerQueryCallback implements QueryListener {
    final PointsActivity activity;

    UpdateManagerQueryCallback(PointsActivity activity) {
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
