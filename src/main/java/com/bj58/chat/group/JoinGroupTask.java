/*
 * A Runnable that asks EMGroupManager to join the group with the fixed id passed below; the call
 * blocks, and an EaseMobException is only printed.
 */
package com.bj58.chat.group;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 加入群
 */
class JoinGroupTask implements Runnable {
	final RegisterThreadClickListener clickListener;

	JoinGroupTask(RegisterThreadClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {
			// 如果要申请加入group，需要调用下面的方法
			EMGroupManager.getInstance().joinGroup("1448014735342");
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
