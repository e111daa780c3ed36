package com.bj58.chat.group;

import android.view.View;

/**
 * Hides the too-short notice after a delay.
 */
class HideViewTask implements Runnable {

    final VoiceTouchListener touchListener;

    HideViewTask(VoiceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        try {
            // This sleep runs on whatever thread calls run; posted to the main handler it blocks
            // the UI for that second.
            Thread.sleep(1000);
            touchListener.activity.recordingShortLayout.setVisibility(View.INVISIBLE);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
