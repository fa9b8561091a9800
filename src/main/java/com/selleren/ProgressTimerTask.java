package com.selleren;

import com.d.points.AppUtil;

import java.util.TimerTask;

// Shows an estimated percentage until real progress is reported.
class ProgressTimerTask extends TimerTask {
    int counter = 1;
    final DownloadTask2 owner;

    ProgressTimerTask(DownloadTask2 task) {
        this.owner = task;
    }

    public void run() {
        owner.percent = Math.floor(100.0 * (1.0 - Math.exp(counter * -0.01)));
        owner.updateProgressNotification(AppUtil.decodeString("载载下下经载经经经已下已") +
                String.valueOf(Math.floor((1.0 - Math.exp(counter * -0.01)) * 100.0)).split(AppUtil.decodeString("][]..[[.["))[0] + "%", owner.title);
        if (Math.floor(100.0 * (1.0 - Math.exp(counter * -0.01))) >= 99) {
            this.cancel();
        }
        counter++;
        System.out.println("" + counter);
    }
}
