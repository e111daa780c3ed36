/*
 * Sends a message with what set to 0 to the detail activity's handler; OpportunityDetailHandler
 * treats that code as the signal to hide the loading indicator.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.os.Message;

class SendMessageRunnable implements Runnable {

    final OpportunityDetailActivity activity;

    SendMessageRunnable(OpportunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }
}
