/*
 * Posted by LoadMoreRefreshListener, it loads one older page of up to 20 messages into the
 * activity's conversation. It loads only when the list shows its first row and hasMoreMessages is
 * still set; otherwise it shows the no-more toast. Paging starts from the message id at adapter
 * position 0, and a short page marks the history as exhausted. Every path ends by stopping the
 * swipe spinner.
 */
package com.bj58.chat.group;

import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.prinera.android.R;

import java.util.List;

/**
 * 下拉获取更多
 */
class LoadMoreMessagesTask implements Runnable {
    
    final LoadMoreRefreshListener refreshListener;
    
    LoadMoreMessagesTask(LoadMoreRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
    
    @Override
    public void run() {
        // 如果处于顶部的索引为0 并且 不是在加载更多的状态 并且 还有更多的消息
        if (refreshListener.activity.messageListView.getFirstVisiblePosition() == 0 && !refreshListener.activity.isLoadingMore
                && refreshListener.activity.hasMoreMessages) {
            // Gets messages from db, 20 per page
            List<EMMessage> messages;
            try {
                // chatType 1 uses the single-chat loader and any other value uses the group
                // loader; the activity fixes chatType at 2.
                if (refreshListener.activity.chatType == 1) {
                    // 获取更多消息
                    messages = refreshListener.activity.conversation.loadMoreMsgFromDB(
                            refreshListener.activity.messageAdapter.getMessage2(0).getMsgId(),
                            20);
                } else {
                    messages = refreshListener.activity.conversation.loadMoreGroupMsgFromDB(
                            refreshListener.activity.messageAdapter.getMessage2(0).getMsgId(),
                            20);
                }
            } catch (Exception e1) {
                // On failure the spinner is stopped and the method returns without changing either
                // flag.
                refreshListener.activity.swipeLayout.setRefreshing(false);
                return;
            }
            // 如果还有更多消息
            if (messages.size() > 0) {
                // The list is scrolled to the last loaded position, so 20 loaded messages scroll
                // to position 19.
                refreshListener.activity.messageAdapter.notifyDataSetChanged();
                refreshListener.activity.messageAdapter.refreshAndScrollTo(messages.size() - 1);
                // A full page of 20 means more may remain; 7 messages, for example, clears
                // hasMoreMessages.
                if (messages.size() != 20)
                    refreshListener.activity.hasMoreMessages = false;
            } else {
                refreshListener.activity.hasMoreMessages = false;
            }
            refreshListener.activity.isLoadingMore = false;
        } else {
            Toast.makeText(refreshListener.activity, refreshListener.activity.getResources().getString(R.string.no_more_messages),
                    Toast.LENGTH_SHORT).show();
        }
        refreshListener.activity.swipeLayout.setRefreshing(false);
    }
}
