/*
 * Loads the profession and city option lists, both parsed as lists of IdNameBean. Each loader
 * posts the caller's map to its AppConfig URL under an action name, and onResult matches that name
 * and forwards the data with code 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class ProfessionCityApi extends BaseProxy {
    public ProfessionCityApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        switch (action) {
            case "getProfessionList":
                // 职业
                postCodeResult(action, 100, data);
                break;
            case "getCityList":
                // 城市
                postCodeResult(action, 100, data);
                break;
            // An unmatched action is dropped here, and nothing is posted for it.
            default:
                break;
        }
    }

    /**
     * 获取职业列表
     *
     * @param params
     */
    public void getProfessionList(Map<String, String> params) {
        post(context, AppConfig.PROFESSION_LIST_URL, null, params, "getProfessionList",
                new ProfessionListType());
    }

    /**
     * 获取城市列表
     *
     * @param params
     */
    public void getCityList(Map<String, String> params) {
        post(context, AppConfig.CITY_LIST_URL, null, params, "getCityList",
                new CityListType());
    }

}
