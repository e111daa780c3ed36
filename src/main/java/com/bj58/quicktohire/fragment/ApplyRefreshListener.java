/*
 * On a swipe-to-refresh gesture, builds the base request parameters plus tag "1" and the current
 * login token, encrypts them, and asks the fragment's data loader for the apply list again.
 */
package com.bj58.quicktohire.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/**
 * Apply列表刷新
 *
 */
class ApplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ApplyFragment fragment;

    ApplyRefreshListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = RequestParams.getBaseParams();
        // Tag "1" separates this request from the interview listeners' "2" and
        // ProcessDoneFragment's "3", which all call the same getApplyList.
        params.put("tag", "1");
        params.put("tok", UserPrefs.getInstance(fragment.context).getLoginToken());
        fragment.dataLoader.getApplyList(RequestParams.getEncryptedParamsFromMap(params));
    }
}
