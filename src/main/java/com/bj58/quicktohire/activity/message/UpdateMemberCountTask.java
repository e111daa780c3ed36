/*
 * UI-thread step posted by FetchGroupTask that writes the fetched group's member count into the
 * activity's count view, e.g. 5 members shows as "5人".
 */
package com.bj58.quicktohire.activity.message;

import com.easemob.chat.EMGroup;

class UpdateMemberCountTask implements Runnable {

  final FetchGroupTask fetchTask;
  final EMGroup group;

  UpdateMemberCountTask(FetchGroupTask f, EMGroup g) {
    this.fetchTask = f;
    this.group = g;
  }

  @Override
  public void run() {
    fetchTask.activity.personNumView.setText(group.getMembers().size()
        + "人");
  }
}
