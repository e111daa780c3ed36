/*
 * Opens NewGroupActivity on click, using the login activity as the context of the explicit intent.
 */
package com.bj58.chat.group;

import android.content.Intent;
import android.view.View;

class OpenNewGroupClickListener implements View.OnClickListener {

    final TestLoginActivity activity;

    OpenNewGroupClickListener(TestLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewGroupActivity.class);
        activity.startActivity(intent);
    }
}
