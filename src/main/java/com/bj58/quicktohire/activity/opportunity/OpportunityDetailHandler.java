/*
 * Hides the detail screen's loading indicator when a message with what equal to 0 arrives, such as
 * the one SendMessageRunnable sends.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.os.Handler;
import android.os.Message;

class OpportunityDetailHandler extends Handler {

    final OpportunityDetailActivity activity;

    OpportunityDetailHandler(OpportunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null && message.what == 0) {
            activity.hideLoading();
        }
    }
}
