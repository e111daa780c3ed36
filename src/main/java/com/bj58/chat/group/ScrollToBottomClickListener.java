/*
 * When the input box is tapped, jumps the chat list to its last row, count minus one, so the
 * newest message stays visible.
 */
package com.bj58.chat.group;

import android.view.View;

/**
 * 滚动到底部
 */
class ScrollToBottomClickListener implements View.OnClickListener {
    final GroupChatActivity activity;
    
    ScrollToBottomClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.messageListView.setSelection(activity.messageListView.getCount() - 1);
    }
}
