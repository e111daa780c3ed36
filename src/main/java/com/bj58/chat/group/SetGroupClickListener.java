/*
 * Opens SetGroupMessageActivity for the current chat and passes the activity's groupId under
 * "groupId".
 */
package com.bj58.chat.group;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.message.SetGroupMessageActivity;

/**
 * 设置聊天会话
 */
class SetGroupClickListener implements View.OnClickListener {
    
    final GroupChatActivity activity;
    
    SetGroupClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
       
        {
            
            // 启动的当前会话页面，
            Intent intent = new Intent(activity, SetGroupMessageActivity.class);
            // The same "groupId" key that GroupChatActivity reads, so the settings screen refers
            // to the same group.
            intent.putExtra("groupId", activity.groupId);
            activity.startActivity(intent);
        }
    }
}
