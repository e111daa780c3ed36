/*
 * Creates an account on the chat server with the username and password read from the login
 * activity's fields when the task runs; RegisterClickListener runs it on its own thread.
 */
package com.bj58.chat.group;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RegisterTask implements Runnable {

    final RegisterClickListener listener;

    RegisterTask(RegisterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // call method in SDK
            EMChatManager.getInstance().createAccountOnServer(listener.activity.usernameEdit.getText().toString(), listener.activity.passwordEdit.getText().toString());
        } catch (final EaseMobException e) {
            // Only a failure is reported, as a RegisterErrorTask on the UI thread; success shows
            // nothing.
            listener.activity.runOnUiThread(new RegisterErrorTask(this, e));
        }
    }
}
