/*
 * Requests the remaining free interview time and places a phone call request, posting the caller's
 * map to the matching AppConfig URL. onResult does no switching: every action, "getFreeTime" or
 * "callByLaidian" alike, is forwarded with code 100 and its data.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class InterviewCallApi extends BaseProxy {

    public InterviewCallApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        postCodeResult(action, 100, data);
    }

    public void getFreeTime(Map<String, String> params) {
        post(context, AppConfig.FREE_TIME_URL, null, params, "getFreeTime", new FreeTimeType());
    }

    public void callByLaidian(Map<String, String> params) {
        post(context, AppConfig.CALL_BY_LAIDIAN_URL, null, params, "callByLaidian", new CallByLaidianType());
    }
}
