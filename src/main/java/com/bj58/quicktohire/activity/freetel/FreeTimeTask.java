/*
 * Runs on the Timer's background thread and only posts a message, so the progress bar is changed
 * on the handler's thread instead.
 */
package com.bj58.quicktohire.activity.freetel;

import java.util.TimerTask;

/**
 * 定时任务，每次执行时通知Handler推进进度
 */
class FreeTimeTask extends TimerTask {
    /**
     * 调用启动计时任务的Activity
     */
    final FreeTimeActivity activity;

    FreeTimeTask(FreeTimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
