/*
 * Starts an SDK login with the username and password typed in the login activity, read at click
 * time, and hands the result to a new LoginCallback.
 */
package com.bj58.chat.group;

import android.view.View;

import com.easemob.chat.EMChatManager;

class LoginClickListener implements View.OnClickListener {

    final TestLoginActivity activity;

    LoginClickListener(TestLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EMChatManager.getInstance().login(activity.usernameEdit.getText().toString(), activity.passwordEdit.getText().toString(), new LoginCallback(this));
    }
}
