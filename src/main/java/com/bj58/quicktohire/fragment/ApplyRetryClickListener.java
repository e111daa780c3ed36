/*
 * Handles ApplyFragment's retry button. With no network it shows the no-network layout, hides the
 * empty layout and the list, and shows a toast. Otherwise it shows a loading dialog and re-sends
 * the same tag "1" apply-list request that the refresh listener sends.
 */
package com.bj58.quicktohire.fragment;

import android.view.View;

import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/**
 * Apply重试
 */
class ApplyRetryClickListener implements View.OnClickListener {

    final ApplyFragment fragment;

    ApplyRetryClickListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            fragment.noNetworkLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
            ToastUtils.showToast(fragment.context, "请检查网络");
        } else {
            // The dialog is stored in the fragment's field rather than a local, so it stays
            // reachable after this method returns; it replaces any earlier reference held there.
            fragment.loadingDialog = DialogUtils.showLoadingDialog(fragment.context, "正在加载中，请稍后...", true);
            Map<String, String> params = RequestParams.getBaseParams();
            params.put("tag", "1");
            params.put("tok", UserPrefs.getInstance(fragment.context).getLoginToken());
            fragment.dataLoader.getApplyList(RequestParams.getEncryptedParamsFromMap(params));
        }
    }
}
