/*
 * Dismisses the sort popup of JobListActivity when the view this listener is attached to is
 * clicked.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

class SortCloseClickListener implements View.OnClickListener {

    SortCloseClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortPopup.dismiss();
    }

    final JobListActivity activity;
}
