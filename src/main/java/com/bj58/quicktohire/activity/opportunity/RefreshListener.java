/*
 * On a swipe-to-refresh gesture, drops the loaded jobs of JobListActivity, requests the first page
 * again and tells the adapter the list changed.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    RefreshListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.jobList.clear();
        activity.loadFirstPage();
        activity.jobListAdapter.notifyDataSetChanged();
    }

    final JobListActivity activity;
}
