/*
 * Ticks a countdown on a MyCodeButton once per message: shows the remaining whole seconds,
 * subtracts 1000 ms, and after the last tick restores the button. Starting from 3000 ms it shows
 * 3, 2, 1, 0; the fourth message drops it to -1000, which re-enables the button and calls
 * stopCountdown.
 */
package com.bj58.quicktohire.view;

import android.os.Handler;
import android.os.Message;

class CodeButtonHandler extends Handler {

    final MyCodeButton button;

    CodeButtonHandler(MyCodeButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        this.button.setText(this.button.countdownPrefix
                + (this.button.remainingMillis / 1000) + this.button.countdownSuffix);
        this.button.remainingMillis -= 1000;
        if (this.button.remainingMillis < 0) {
            this.button.setEnabled(true);
            this.button.setText(this.button.originalText);
            if (this.button.originalTextColorRes != 0) {
                this.button.setTextColor(this.button.getResources().getColor(
                        this.button.originalTextColorRes));
            }
            if (this.button.originalBackgroundRes != 0) {
                this.button.setBackgroundResource(this.button.originalBackgroundRes);
            }
            this.button.stopCountdown();
        }
    }

}
