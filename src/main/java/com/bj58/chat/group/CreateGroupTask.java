/*
 * Creates a public group through the chat SDK on whatever thread runs it, then posts either
 * FinishActivityTask or CreateGroupErrorTask to the new-group activity's UI thread, so every view
 * change happens there.
 */
package com.bj58.chat.group;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class CreateGroupTask implements Runnable {

    final NewGroupActivity activity;
    final String groupName;
    final String[] members;

    CreateGroupTask(NewGroupActivity activity, String groupName, String[] members) {
        this.activity = activity;
        this.groupName = groupName;
        this.members = members;
    }

    @Override
    public void run() {
        // The group description is read from introEdit when the task runs, not when it is built.
        try {
            // 调用sdk创建公开群组，groupName为群组名称，desc为群组简介，members为群组成员
            EMGroupManager.getInstance().createPublicGroup(groupName, activity.introEdit.getText().toString(), members, false);

            // Reached only when the SDK call returns without throwing, so the page closes only
            // after a successful create.
            activity.runOnUiThread(new FinishActivityTask(this));
        } catch (final EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new CreateGroupErrorTask(this, e));
        }
    }
}
