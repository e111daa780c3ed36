/*
 * Shows the SDK's login error message as a short toast, reaching the activity through the callback
 * and its click listener.
 */
package com.bj58.chat.group;

import android.widget.Toast;

class LoginErrorTask implements Runnable {

    final LoginCallback callback;
    final String message;

    LoginErrorTask(LoginCallback callback, String message) {
        this.callback = callback;
        this.message=message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.listener.activity, message, Toast.LENGTH_SHORT).show();
    }
}
