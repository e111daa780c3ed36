/*
 * On swipe-to-refresh, rebuilds the apply-list request with tag "2" and the login token, encrypts
 * the parameters, and sends them through InterviewFragment's loader.
 */
package com.bj58.quicktohire.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/**
 * Inteview列表刷新
 */
class InterviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InterviewFragment fragment;

    InterviewRefreshListener(InterviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tag", "2");
        params.put("tok", UserPrefs.getInstance(fragment.context).getLoginToken());
        // The token is looked up at every refresh rather than once at construction.
        fragment.loader.getApplyList(RequestParams.getEncryptedParamsFromMap(params));
    }
}
