/*
 * Fetches one application's detail by posting the caller's map to PROCESS_DETAIL_URL, and the
 * reply parses as a single ProcessDoingBean. onResult forwards each action with code 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class ProcessDetailApi extends BaseProxy {
    public ProcessDetailApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {

        // The "getProDetail" action sent by getProcessDetail has no case of its own, so its reply
        // reaches the default branch, which posts it the same way.
        switch (action) {

            case "getProDoingList":
                // 进行中的根据状态来获取列表
                postCodeResult(action, 100, data);
                break;
            case "getProDoneList":
                // 获取已完成申请列表
                postCodeResult(action, 100, data);
                break;
            default:
                postCodeResult(action, 100, data);
                break;
        }

    }

    /**
     * 获取单条申请详情
     *
     * @param par
     */
    public void getProcessDetail(Map<String, String> par) {
        post(context, AppConfig.PROCESS_DETAIL_URL, null, par, "getProDetail",
                new ProcessDetailType());

    }

}
