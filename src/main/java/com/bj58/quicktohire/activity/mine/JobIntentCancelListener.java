/*
 * Dialog cancel callback tied to a JobIntentActivity; onCancel does nothing, so cancelling leaves
 * the current selection and every view as they were.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.DialogInterface;

/**
 * a cancel listener that does nothing
 */
class JobIntentCancelListener implements DialogInterface.OnCancelListener {

    final JobIntentActivity activity;

    JobIntentCancelListener(JobIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 取消选择
    }

}
