/*
 * Dismisses the industry popup of JobListActivity when the view this listener is attached to is
 * clicked.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

class CategoryCloseClickListener implements View.OnClickListener {

    CategoryCloseClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.industryPopup.dismiss();
    }

    final JobListActivity activity;
}
