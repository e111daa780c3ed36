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
        // The delay is handed to the view, so the hide runs on the UI thread without blocking it.
        final View layout = touchListener.activity.recordingShortLayout;
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }
}
