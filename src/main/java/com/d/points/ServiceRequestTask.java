/*
 * Runs AppUtil.submitOrder on a worker thread for startRequest. It then posts two messages to the
 * activity's handler: first dismiss the dialog, then show the returned result.
 */
package com.d.points;

class ServiceRequestTask implements Runnable {
    final int mode;
    final PointsActivity activity;
    final String value;

    ServiceRequestTask(PointsActivity activity, int mode, String value) {
        this.activity = activity;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void run() {
        // Blocks this worker until the order call returns.
        int result = AppUtil.submitOrder(this.activity, this.mode, this.value);
        this.activity.handler.obtainMessage(1).sendToTarget();
        this.activity.handler.obtainMessage(2, result, 0).sendToTarget();
    }
}
