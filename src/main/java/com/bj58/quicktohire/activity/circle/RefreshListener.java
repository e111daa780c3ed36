/*
 * On each pull-to-refresh swipe, reloads the detail screen by calling loadDetail.
 */
package com.bj58.quicktohire.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final DynamicDetailActivity activity;
  RefreshListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onRefresh() {
    activity.loadDetail();
  }
}
