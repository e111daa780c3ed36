/*
 * Closes the group chat screen when its view is tapped by finishing the GroupChatActivity it was
 * built with.
 */
package com.bj58.chat.group;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GroupChatActivity activity;
    
    BackClickListener(GroupChatActivity activity) {
        this.activity = activity;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
