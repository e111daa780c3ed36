/*
 * Answers a pull-down on the chat list by posting LoadMoreMessagesTask one second later on the
 * calling thread's Handler; that task stops the spinner.
 */
package com.bj58.chat.group;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新事件
 */
class LoadMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    final GroupChatActivity activity;
    
    LoadMoreRefreshListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        // 实例化处理类
        Handler handler = new Handler();
        // 延迟一秒后加载更多消息
        handler.postDelayed(new LoadMoreMessagesTask(this), 1000L);
    }
    
}
