/*
 * Worker-thread job that makes the current user leave DialogQuitChatGroupActivity's group on the
 * chat server; any exception posts ShowQuitFailedTask to the UI thread.
 */
package com.bj58.quicktohire.activity.message;

import com.easemob.chat.EMGroupManager;

class QuitGroupTask implements Runnable {
  final DialogQuitChatGroupActivity activity;

  QuitGroupTask(DialogQuitChatGroupActivity a) {
    this.activity = a;
  }

  @Override
  public void run() {
    try {
      EMGroupManager.getInstance().exitFromGroup(activity.groupId);
    } catch (Exception e) {
      activity.runOnUiThread(new ShowQuitFailedTask(this));
    }
  }
}
