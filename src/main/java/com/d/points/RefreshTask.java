/*
 * Lets refreshData run queryPoints on a separate worker thread, holding only the activity
 * reference.
 */
package com.d.points;

class RefreshTask implements Runnable {
    final PointsActivity activity;

    RefreshTask(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.queryPoints();
    }
}
