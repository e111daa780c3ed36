/*
 * Turns a failed account registration into a toast on the UI thread, choosing the text by the SDK
 * error code.
 */
package com.bj58.chat.group;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class RegisterErrorTask implements Runnable {

    final RegisterTask task;
    final EaseMobException exception;

    RegisterErrorTask(RegisterTask task, EaseMobException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Three codes each get their own fixed message; any other code falls back to a generic
        // failure text followed by the exception message.
        int errorCode = exception.getErrorCode();
        if (errorCode == -1001) {
            // The application context is used for these toasts rather than the activity itself.
            Toast.makeText(task.listener.activity.getApplicationContext(), "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1015) {
            Toast.makeText(task.listener.activity.getApplicationContext(), "用户已存在！", Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1021) {
            Toast.makeText(task.listener.activity.getApplicationContext(), "注册失败，无权限！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(task.listener.activity.getApplicationContext(), "注册失败: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
