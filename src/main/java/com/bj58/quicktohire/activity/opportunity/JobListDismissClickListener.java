/*
 * Closes the location popup when its view is tapped, without changing any filter or reloading
 * jobs.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.view.View.OnClickListener;

class JobListDismissClickListener implements OnClickListener {

    final JobListActivity activity;

    JobListDismissClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locationPopup.dismiss();
    }
}
