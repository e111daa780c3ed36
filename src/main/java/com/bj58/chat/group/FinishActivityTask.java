/*
 * Closes the new-group activity; CreateGroupTask posts it to the UI thread once the group has been
 * created.
 */
package com.bj58.chat.group;

class FinishActivityTask implements Runnable {

    final CreateGroupTask task;

    FinishActivityTask(CreateGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 创建群组成功，关闭页面
        task.activity.finish();
    }
}
