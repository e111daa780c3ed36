/*
 * Hides the web screen's loading indicator each time the WebView reports that a page has finished
 * loading.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebOperateViewClient extends WebViewClient {

    final WebOperateActivity activity;

    WebOperateViewClient(WebOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String s) {
        activity.hideLoading();
    }
}
