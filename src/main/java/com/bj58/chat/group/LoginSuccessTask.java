package com.bj58.chat.group;

import android.widget.Toast;

/**
 * After the test screen's login succeeded: tells the user.
 */
class LoginSuccessTask implements Runnable {
    final LoginCallback callback;

    LoginSuccessTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The toast's context is the activity reached through the callback's listener.
        Toast.makeText(callback.listener.activity, "登录成功", Toast.LENGTH_SHORT).show();
    }
}
