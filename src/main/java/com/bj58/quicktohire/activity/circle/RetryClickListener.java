/*
 * Retry handler for the detail screen: without a network it shows the detail and no-network
 * layouts, hides the refresh layout and shows a toast; otherwise it shows a loading message and
 * calls loadDetail again.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;

import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;

class RetryClickListener implements View.OnClickListener {
  final DynamicDetailActivity activity;
  RetryClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onClick(View v) {
    if (!NetworkUtils.isNetworkAvailable(activity.context)) {
      activity.detailLayout.setVisibility(View.VISIBLE);
      activity.noInternetLayout.setVisibility(View.VISIBLE);
      activity.refreshLayout.setVisibility(View.GONE);
      ToastUtils.show(activity.context, "请检查网络");
    } else {
      activity.showLoading("正在加载中...");
      activity.loadDetail();
    }
  }
}
