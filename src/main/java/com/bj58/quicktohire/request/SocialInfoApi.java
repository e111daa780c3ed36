/*
 * Submits and fetches collected user info, posting the caller's map to the submit or get URL under
 * the action "submitSocialInfo" or "getSocialInfo". onResult forwards only those two actions with
 * code 100, and since it has no default, any other action yields nothing.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * 信息收集
 */
public class SocialInfoApi extends BaseProxy {

    public SocialInfoApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        switch (action) {
            case "submitSocialInfo":
                postCodeResult(action, 100, data);
                break;
            case "getSocialInfo":
                postCodeResult(action, 100, data);
                break;
        }
    }

    /**
     * 提交信息收集
     *
     * @param params
     */
    public void submitSocialInfo(Map<String, String> params) {
        // The submit reply is parsed with BaseResultToken, while the fetch reply uses
        // SocialInfoResultToken.
        post(context, AppConfig.SOCIAL_INFO_SUBMIT_URL, null, params, "submitSocialInfo",
                new BaseResultToken());
    }

    /**
     * 获取信息收集
     *
     * @param params
     */
    public void getSocialInfo(Map<String, String> params) {
        post(context, AppConfig.SOCIAL_INFO_GET_URL, null, params, "getSocialInfo",
                new SocialInfoResultToken());
    }
}
