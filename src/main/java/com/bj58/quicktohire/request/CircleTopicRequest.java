/*
 * Requests a circle topic's detail by POSTing the caller's params to the topic-detail URL, and the
 * reply is parsed as CircleTopicDetail. onResult passes every action's result on with code 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class CircleTopicRequest extends BaseProxy {
    public CircleTopicRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        switch (action) {
            case "gettopicdetail":
                postCodeResult(action, 100, obj);
                break;
            // The default branch also posts code 100, so an action with no case of its own is
            // still forwarded.
            default:
                postCodeResult(action, 100, obj);
                break;
        }
    }

    /**********
     * 获取话题详情
     ************/
    public void getCircleTopicDetail(Map<String, String> params) {
        post(ctx, AppConfig.TOPIC_DETAIL_URL, null, params, "gettopicdetail", new CircleTopicDetailToken());
    }

}
