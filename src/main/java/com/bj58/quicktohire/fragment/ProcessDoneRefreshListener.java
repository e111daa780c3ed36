/*
 * Reloads the fragment's apply list on a swipe. It builds base params with tag 3 and the stored
 * login token, then passes them encrypted to dataLoader.getApplyList.
 */
package com.bj58.quicktohire.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/***
 * 刷新
 */
class ProcessDoneRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ProcessDoneFragment fragment;

    ProcessDoneRefreshListener(ProcessDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Map<String, String> hashMap = RequestParams.getBaseParams();
        hashMap.put("tag", "3");
        hashMap.put("tok", UserPrefs.getInstance(fragment.context).getLoginToken());
        // The params are encrypted into the request map before they are handed to the loader.
        Map<String, String> jsonStr = RequestParams.getEncryptedParamsFromMap(hashMap);
        fragment.dataLoader.getApplyList(jsonStr);
    }
}
