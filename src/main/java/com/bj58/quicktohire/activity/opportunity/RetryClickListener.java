/*
 * Handles the retry action of JobListActivity: with no network it shows the no-internet layout and
 * a toast, otherwise it shows the loading state and requests the first page.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;

class RetryClickListener implements View.OnClickListener {

    RetryClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.noInternetLayout.setVisibility(View.VISIBLE);
            // Only the no-internet layout stays visible; the no-data layout and the refresh list
            // are hidden.
            activity.noDataLayout.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.GONE);
            ToastUtils.show(activity.context, "请检查网络");
        } else {
            activity.showLoading("正在加载中...");
            // Unlike the filter listeners, jobList is not cleared before this request.
            activity.loadFirstPage();
        }
    }

    final JobListActivity activity;
}
