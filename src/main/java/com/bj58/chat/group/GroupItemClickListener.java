/*
 * Opens GroupChatActivity for a tapped row and passes the group id under the "groupId" extra that
 * the chat screen reads. The row position indexes activity.groups, which works because
 * TestLoginActivity builds its rows from that list in the same order.
 */
package com.bj58.chat.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 群组条目点击事件
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final TestLoginActivity activity;

	GroupItemClickListener(TestLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, GroupChatActivity.class);
		// 群组id, 放入意图
		intent.putExtra("groupId", activity.groups.get(position).getGroupId());
		activity.startActivity(intent);
	}
}
