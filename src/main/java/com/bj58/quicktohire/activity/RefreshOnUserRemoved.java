/*
 * Posted when the user is removed from a group; only refreshes the host activity's badge.
 */
package com.bj58.quicktohire.activity;

import com.easemob.util.EMLog;

/**
 * 收到被移除群聊的通知
 */
class RefreshOnUserRemoved implements Runnable {
	final GroupEventListener listener;

	RefreshOnUserRemoved(GroupEventListener listener) {
		this.listener = listener;
	}

	public void run() {
		// Any exception from the refresh is logged with the activity's tag rather than propagating
		// on the UI thread.
		try {
			listener.activity.updateBadge();
		} catch (Exception e) {
			EMLog.e(listener.activity.tag, "refresh exception " + e.getMessage());
		}
	}
}
