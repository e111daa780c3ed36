/*
 * Opens FreetelActivity's dial keyboard on any click of the view it is set on.
 */
package com.bj58.quicktohire.activity.freetel;

import android.view.View;

/**
 * 点击后显示拨号键盘
 */
class FreetelClickListener implements View.OnClickListener {

    final FreetelActivity activity;

    FreetelClickListener (FreetelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyboard();
    }
}
