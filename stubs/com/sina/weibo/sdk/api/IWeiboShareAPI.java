// Stand-in for the Sina Weibo share SDK's share API. No Weibo app is present, so a share comes back
// cancelled unless the intent carries a response code.
package com.sina.weibo.sdk.api;

import android.content.Intent;

public class IWeiboShareAPI {

    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";

    private final String appKey;
    private boolean registered;

    public IWeiboShareAPI(String appKey) {
        this.appKey = appKey;
    }

    public boolean registerApp() {
        registered = appKey != null;
        return registered;
    }

    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || handler == null) {
            return false;
        }
        handler.onResponse(new BaseResponse(intent.getIntExtra(EXTRA_ERR_CODE, BaseResponse.ERR_CANCEL)));
        return true;
    }
}
