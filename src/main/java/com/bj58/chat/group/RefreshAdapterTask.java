/*
 * Runs on the UI thread, posted for receipts and offline messages, and refreshes the adapter
 * without scrolling.
 */
package com.bj58.chat.group;

/**
 * 刷新控件
 */
class RefreshAdapterTask implements Runnable {
    
    final GroupChatActivity activity;
    
    RefreshAdapterTask(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.messageAdapter.refresh();
    }
}
