/*
 * Opens the group chat for a tapped conversation in NewMessageFragment, then clears that
 * conversation's unread count.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.chat.group.GroupChatActivity;
import com.easemob.chat.EMConversation;

/**
 * 点击监听
 */
class NewMessageItemClickListener implements AdapterView.OnItemClickListener {

    final NewMessageFragment fragment;

    NewMessageItemClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the list position minus one, so list position 1 maps to adapter
        // item 0. The conversation's user name is sent as groupId, with chatType 2.
        EMConversation conversation = (EMConversation) fragment.conversationAdapter.getItem(position - 1);
        String groupId = conversation.getUserName();
        Intent intent = new Intent(fragment.getActivity(), GroupChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("groupId", groupId);
        fragment.startActivity(intent);
        conversation.resetUnreadMsgCount();
    }
}
