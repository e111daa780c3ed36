/*
 * Submits user feedback by POSTing the caller's params to the feedback URL.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * Description：提交反馈
 */

public class FeedbackRequest extends BaseProxy{
    public FeedbackRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        // Reports every result under the fixed action name feedback, whatever action string
        // arrived, with code 100.
        postCodeResult("feedback", 100, obj);
    }

    //提交反馈
    public void submitFeedback(Map<String,String> params){
        post(ctx,AppConfig.FEEDBACK_URL,null,params,"feedback",new FeedbackToken());
    }
}
