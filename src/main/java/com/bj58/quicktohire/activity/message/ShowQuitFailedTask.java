/*
 * UI-thread step posted by QuitGroupTask on failure; shows a failure toast on that task's
 * activity.
 */
package com.bj58.quicktohire.activity.message;

import com.bj58.common.utils.ToastUtils;

class ShowQuitFailedTask implements Runnable {
  final QuitGroupTask task;

  ShowQuitFailedTask(QuitGroupTask t) {
    this.task = t;
  }

  @Override
  public void run() {
    ToastUtils.show(task.activity, "退出群聊失败");
  }
}
