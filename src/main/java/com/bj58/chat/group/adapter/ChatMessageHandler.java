/*
 * Runs the adapter's queued list work on the handler's thread: what 0 reloads the message snapshot
 * and notifies the list, 1 scrolls to the last message, 2 scrolls to the position in arg1.
 * Scrolling happens only when the adapter's activity is a GroupChatActivity.
 */
package com.bj58.chat.group.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.bj58.chat.group.GroupChatActivity;
import com.easemob.chat.EMMessage;

class ChatMessageHandler extends Handler {

    final ChatMessageAdapter adapter;

    ChatMessageHandler(ChatMessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    private void reloadMessages() {
        // Each reload builds a new array, so conversation changes appear in the list only after
        // the next reload.
        adapter.messages = adapter.conversation.getAllMessages().toArray(new EMMessage[adapter.conversation.getAllMessages().size()]);
        for (int i = 0; i < adapter.messages.length; i++) {
            // 逐条取出会话中的消息
            adapter.conversation.getMessage(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: //刷新消息
                reloadMessages();
                break;
            case 1: //滚动到最后一条消息
                if (adapter.activity instanceof GroupChatActivity) {
                    ListView listView = ((GroupChatActivity) adapter.activity).getMessageListView();
                    // Skipped when empty, where the last index would be -1.
                    if (adapter.messages.length > 0) {
                        listView.setSelection(adapter.messages.length - 1);
                    }
                }
                break;
            case 2:
                int position = msg.arg1;
                if (adapter.activity instanceof GroupChatActivity) {
                    ListView listView = ((GroupChatActivity) adapter.activity).getMessageListView();
                    listView.setSelection(position);
                }
                break;
        }
    }
}
