/*
 * Forwards a tap on its view to JobListActivity.handleBack and does no other work of its own.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.view.View.OnClickListener;

class JobListFilterClickListener implements OnClickListener {

    final JobListActivity activity;

    JobListFilterClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
