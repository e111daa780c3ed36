/*
 * Loads home screen data: the banner carousel and the job area section. Each loader posts the
 * caller's map to its AppConfig URL with an action name and a TypeToken describing the reply, and
 * onResult has a case for each of those names. onResult forwards every action, including unlisted
 * ones, with code 100 and the data untouched.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * 首页的api
 */
public class HomeApi extends BaseProxy {
    public HomeApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        switch (action) {
            case "get_home_banner_field":
                //轮播图
                postCodeResult(action, 100, data);
                break;
            case "get_home_prefecture_field":
                //工作专区
                postCodeResult(action, 100, data);
                break;
            case "get_home_all_jobs_field":
                //全部职位
                postCodeResult(action, 100, data);
                break;
            default:
                postCodeResult(action, 100, data);
                break;
        }
    }

    public void getHomeBanner(Map<String, String> params) {
        post(context, AppConfig.HOME_BANNER_URL, null, params, "get_home_banner_field",
                new HomeBannerType());
    }

    public void getHomePrefecture(Map<String, String> params){
        // The reply type comes from HomePrefectionListToken, while the banner request uses
        // HomeBannerType, whose reply is an ArrayList of HomeBannerBean.
        post(context, AppConfig.HOME_PREFECTURE_URL, null, params, "get_home_prefecture_field",
                new HomePrefectionListToken());
    }

}
