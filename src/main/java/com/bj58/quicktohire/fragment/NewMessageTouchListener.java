/*
 * Calls the fragment's onComplete on each touch event that reaches the view it is attached to.
 */
package com.bj58.quicktohire.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸完成事件
 */
class NewMessageTouchListener implements View.OnTouchListener {

    final NewMessageFragment fragment;

    NewMessageTouchListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.onComplete();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
