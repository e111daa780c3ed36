/*
 * Ends ChanceFragment's loading state by dismissing its loading dialog, hiding noWifiPage and
 * showing chancePage.
 */
package com.bj58.quicktohire.fragment;

import android.view.View;

import com.bj58.common.utils.DialogUtils;

/**
 * 加载完成后显示机会页面
 *
 */
class ChanceLoadingDoneRunnable implements Runnable {

    final ChanceFragment fragment;

    ChanceLoadingDoneRunnable(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DialogUtils.dismissDialog(fragment.loadingDialog);
        fragment.noWifiPage.setVisibility(View.GONE);
        fragment.chancePage.setVisibility(View.VISIBLE);
    }
}
