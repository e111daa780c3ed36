/*
 * Worker-thread job: loads the activity's group from the chat server, saves it to the local group
 * cache, then posts UpdateMemberCountTask to the UI thread.
 */
package com.bj58.quicktohire.activity.message;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class FetchGroupTask implements Runnable {
	final SetGroupMessageActivity activity;

	FetchGroupTask(SetGroupMessageActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		try {
			EMGroup _group = EMGroupManager.getInstance().getGroupFromServer(
					activity.groupId);

			// 更新本地数据
			EMGroupManager.getInstance().createOrUpdateLocalGroup(_group);
			// Views may only change on the UI thread, so the count update is posted there.
			activity.runOnUiThread(new UpdateMemberCountTask(this, _group));
		} catch (EaseMobException e) {

		}
	}
}
