/*
 * Runs on the Timer's thread and only posts message 1 to the button's handler, which does the UI
 * work.
 */
package com.bj58.quicktohire.view;

import java.util.TimerTask;

class CodeButtonTimerTask extends TimerTask {

    final MyCodeButton button;

    CodeButtonTimerTask(MyCodeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        this.button.countdownHandler.sendEmptyMessage(1);
    }

}
