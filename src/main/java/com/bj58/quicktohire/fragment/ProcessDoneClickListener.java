/*
 * Retries loading the fragment's apply list when clicked. With no network it shows the no-internet
 * layout and a toast, then stops. Otherwise it shows the list and a progress dialog and sends the
 * request through dataLoader. The request matches the one ProcessDoneRefreshListener builds: base
 * params plus tag 3 and the login token, encrypted.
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
 * 网络检测
 */
class ProcessDoneClickListener implements View.OnClickListener {

    final ProcessDoneFragment fragment;

    ProcessDoneClickListener(ProcessDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(fragment.context)) {
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);

            ToastUtils.show(fragment.context, "请检查网络");
            // Returning here skips the dialog and the loader call, so nothing is requested while
            // offline.
            return;
        }
        fragment.noInternetLayout.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        // The dialog is stored in the fragment's loadingDialog field rather than kept locally.
        fragment.loadingDialog = DialogUtils.showProgress(fragment.context, "正在加载中，请稍后...", true);
        Map<String, String> hashMap = RequestParams.getBaseParams();
        hashMap.put("tag", "3");
        hashMap.put("tok", UserPrefs.getInstance(fragment.context).getLoginToken());
        Map<String, String> jsonStr = RequestParams.getEncryptedParamsFromMap(hashMap);
        fragment.dataLoader.getApplyList(jsonStr);
    }
}
