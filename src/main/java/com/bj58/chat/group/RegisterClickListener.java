/*
 * Runs RegisterTask on a new background thread for each click, keeping the network call off the UI
 * thread.
 */
package com.bj58.chat.group;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final TestLoginActivity activity;

    RegisterClickListener(TestLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Thread(new RegisterTask(this)).start();
    }
}
