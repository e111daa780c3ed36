/*
 * Sends the chat-group list, join and leave requests as POSTs through BaseProxy. Each request is
 * tagged with an action name and a Gson token for its response type. When a response arrives,
 * onResult matches the action and passes the parsed object on through postCodeResult with code
 * 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * 聊天群组
 * */
public class ChatGroupRequest extends BaseProxy{

    public ChatGroupRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        // Only these three action names are forwarded; any other action reaches no postCodeResult
        // call and is dropped here.
        switch (action) {
            case "getChatGroupList":
                postCodeResult(action, 100, obj);
                break;
            case "joinInChatGroup":
                postCodeResult(action, 100, obj);
                break;
            case "leaveOutChatGroup":
                postCodeResult(action, 100, obj);
                break;
        }
    }

    /**
     * 获取聊天群组列表
     * */
    public void getChatGroupList(Map<String,String> params){
        post(ctx, AppConfig.CHAT_GROUP_LIST_URL,null, params, "getChatGroupList", new ChatGroupListToken());
    }

    /**
     * 加入群聊
     * */
    public void joinChatGroup(Map<String,String> params){
        post(ctx, AppConfig.JOIN_CHAT_GROUP_URL,null, params, "joinInChatGroup", new JoinChatGroupToken());
    }

    /**
     * 退出聊天组
     * */
    public void leaveChatGroup(Map<String,String> params){
        post(ctx, AppConfig.LEAVE_CHAT_GROUP_URL,null, params, "leaveOutChatGroup", new LeaveChatGroupToken());
    }
}
