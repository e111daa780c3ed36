/*
 * Sends a message with what set to 0 to the activity's handler; FilterIntentHandler treats that
 * code as the signal to close the toast and move on.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.os.Message;

class FilterIntentDismissRunnable implements Runnable {

    final FilterIntentActivity activity;

    FilterIntentDismissRunnable(FilterIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }
}
