/*
 * Runs on the UI thread after an invitation to a known group. It refreshes the badge and
 * conversation list, opens GroupChatActivity for that group, then finishes the host activity.
 */
package com.bj58.quicktohire.activity;

import android.content.Intent;

import com.bj58.chat.group.GroupChatActivity;

class OpenGroupChatOnInvite implements Runnable {
	final GroupEventListener listener;
	final String groupId;

	OpenGroupChatOnInvite(GroupEventListener listener, String groupId) {
		this.listener = listener;
		this.groupId = groupId;
	}

	public void run() {
		listener.activity.updateBadge();
		listener.activity.messageFragment.refreshConversations();
		
		
		final Intent intent = new Intent();
		intent.putExtra("groupId", groupId);
		intent.setClass(listener.activity, GroupChatActivity.class);
		listener.activity.startActivity(intent);
		// The host activity is finished only after the chat activity has been started.
		listener.activity.finish();
	}
}
