/*
 * Runs on the UI thread, posted from GroupChatActivity for new messages, and refreshes the adapter
 * scrolled to the bottom.
 */
package com.bj58.chat.group;

/**
 * 刷新消息控件，并实现滚动到底部
 */
class NotifyAdapterTask implements Runnable {
    
    final GroupChatActivity activity;
    
    NotifyAdapterTask(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.messageAdapter.refreshAndScrollToBottom();
    }
}
