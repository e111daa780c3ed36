/*
 * Hides the soft keyboard whenever the message list is touched, through
 * GroupChatActivity.hideKeyboard.
 */
package com.bj58.chat.group;

import android.view.MotionEvent;
import android.view.View;

/**
 * 隐藏键盘
 */
class HideKeyboardTouchListener implements View.OnTouchListener {
    final GroupChatActivity activity;
    
    HideKeyboardTouchListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 隐藏键盘方法
        activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the list still handles scrolling and
        // taps.
        return false;
    }
}
