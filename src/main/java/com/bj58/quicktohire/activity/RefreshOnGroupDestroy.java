/*
 * Posted when a group is destroyed; only refreshes the host activity's badge.
 */
package com.bj58.quicktohire.activity;

class RefreshOnGroupDestroy implements Runnable {
	final GroupEventListener listener;
	RefreshOnGroupDestroy(GroupEventListener listener) {
		this.listener = listener;
	}
	public void run() {
		listener.activity.updateBadge();
	}
}
