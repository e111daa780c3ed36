/*
 * Looks up a city id. getCityId builds the base request params, adds the city name encoded by
 * CommonUtils.encryptBase64 under key par, and POSTs them for a CityIdBean response. onResult
 * forwards only the getCateList, getCityList and getCityId results, each with code 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/**
 * Description：分类和城市id数据请求
 */

public class CityIdRequest extends BaseProxy {
    /**
     * Rebuilt on every getCityId call, so it only holds the params of the latest request.
     */
    private Map<String,String> params;
    public CityIdRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        switch (action) {
            case "getCateList":
                postCodeResult(action, 100, obj);
                break;
            case "getCityList":
                postCodeResult(action, 100, obj);
                break;
            case "getCityId":
                postCodeResult(action, 100, obj);
                break;
        }
    }
    //获取城市id
    public void getCityId(String city){
        params=RequestParams.getBaseParams();
        // If encoding throws, the error is only printed and the request is still posted without
        // par.
        try {
            String encodeCity=CommonUtils.encryptBase64(city);
            params.put("par",encodeCity);
        }catch (Exception e){
            e.printStackTrace();
        }
        post(ctx,AppConfig.CITY_ID_URL,null,params,"getCityId",new CityIdToken());
    }

}
