/*
 * Runs on the UI thread after a join application is accepted. It refreshes the badge and
 * conversation list, opens GroupChatActivity for the group, then finishes the host activity.
 */
package com.bj58.quicktohire.activity;

import android.content.Intent;

import com.bj58.chat.group.GroupChatActivity;

class OpenGroupChatOnAccept implements Runnable {
	final GroupEventListener listener;
	final String groupId;

	OpenGroupChatOnAccept(GroupEventListener listener, String groupId) {
		this.listener = listener;
		this.groupId = groupId;
	}

	public void run() {
		listener.activity.updateBadge();
		listener.activity.messageFragment.refreshConversations();
		
		final Intent intent = new Intent();
		// GroupChatActivity receives the group id under the "groupId" extra key.
		intent.putExtra("groupId", groupId);
		intent.setClass(listener.activity, GroupChatActivity.class);
		listener.activity.startActivity(intent);
		listener.activity.finish();
	}
}
