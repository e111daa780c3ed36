/*
 * Shows the error text of a failed group creation as a toast; CreateGroupTask posts it to the
 * activity's UI thread.
 */
package com.bj58.chat.group;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class CreateGroupErrorTask implements Runnable {

    final CreateGroupTask task;
    final EaseMobException exception;

    CreateGroupErrorTask(CreateGroupTask task, EaseMobException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The literal 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(task.activity, exception.getLocalizedMessage(), 0).show();
    }
}
