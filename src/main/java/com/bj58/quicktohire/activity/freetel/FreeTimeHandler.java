/*
 * Advances the free-time progress bar by one step for each timer message.
 */
package com.bj58.quicktohire.activity.freetel;

import android.os.Handler;
import android.os.Message;

/**
 * 接收定时任务的消息，推进进度条，到达上限后停止定时器
 */
class FreeTimeHandler extends Handler {

    /**
     * 显示进度条的Activity
     */
    final FreeTimeActivity activity;

    FreeTimeHandler(FreeTimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The increment comes before the check: with maxProgress 12, messages 1 to 12 draw the bar
        // and the 13th stops the timer.
        activity.progress++;
        if (activity.progress <= activity.maxProgress) {
            activity.progressBar.setProgress(activity.progress);
        } else {
            activity.stopTimer();
        }
    }
}
