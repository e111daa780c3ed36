/*
 * Requests the resume application list and hands each reply back through postCodeResult.
 * getApplyList sends the caller's map with the action name "getApplyLists" and an ApplyListType
 * token, and onResult has a case for that same name. Every action, whether listed or not, is
 * posted with code 100 and its data unchanged.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class ApplyListApi extends BaseProxy {

    public ApplyListApi(Handler handler, Context context) {
        super(handler, context);
    }

    /**
     * 简历申请列表
     *
     * @param par
     */
    public void getApplyList(Map<String, String> par) {

        // Nothing is added to the caller's map here, so the caller must supply every request
        // parameter.
        post(context, AppConfig.APPLY_LIST_URL, null, par, "getApplyLists",
                new ApplyListType());
    }

    @Override
    protected void onResult(String action, Object data) {
        switch (action) {
            case "getProcessAllLists":
                // 返回处理进度中的所有进度
                postCodeResult(action, 100, data);

                break;
            case "getApplyLists":
                // 返回处理进度中的以申请进度
                postCodeResult(action, 100, data);

                break;
            default:
                postCodeResult(action, 100, data);
                break;
        }
    }

}
