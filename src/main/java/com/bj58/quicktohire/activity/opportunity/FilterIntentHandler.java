/*
 * On a message whose what is 0, closes the pending toast, opens the job list with the chosen job
 * name and salary, and finishes the screen.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.os.Handler;
import android.os.Message;

class FilterIntentHandler extends Handler {

    final FilterIntentActivity activity;

    FilterIntentHandler(FilterIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null && message.what == 0) {
            // Nulling the toast turns a repeated message into a no-op.
            if (activity.toast != null) {
                activity.toast.cancel();
                activity.toast = null;
                activity.openJobList(activity.jobName, activity.salary);
                activity.finish();
            }
        }
    }
}
