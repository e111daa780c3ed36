/*
 * Resends the message at the row position captured when the row was bound, by storing it in
 * GroupChatActivity's static selectedMessageIndex and then calling the activity's resendMessage.
 */
package com.bj58.chat.group.adapter;

import android.view.View;

import com.bj58.chat.group.GroupChatActivity;

class RetryClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    RetryClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        GroupChatActivity.selectedMessageIndex = position;
        ((GroupChatActivity) adapter.activity).resendMessage();
    }
}
