/*
 * Starts JoinGroupTask on a new background thread for each click, handing it this listener.
 */
package com.bj58.chat.group;

import android.view.View;

class RegisterThreadClickListener implements View.OnClickListener {

    final TestLoginActivity activity;

    RegisterThreadClickListener(TestLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Thread(new JoinGroupTask(this)).start();
    }
}
