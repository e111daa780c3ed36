/*
 * Updates NewMessageFragment's summary row from the static unreadCount each time a message is
 * handled. With unread messages it shows the count text, the current time and the visible number,
 * then asks MainActivity to update its badge. Otherwise it hides the number and shows a
 * no-messages text with the time.
 */
package com.bj58.quicktohire.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.utils.DateUtils2;

import java.util.Date;

/**
 * 刷新新消息提示
 *
 */
class NewMessageHandler extends Handler {

    final NewMessageFragment fragment;

    NewMessageHandler(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any count of zero or below takes the else branch, which stores 0. The if branch casts
        // the host activity to MainActivity, so it must be one.
        if (NewMessageFragment.unreadCount > 0) {
            fragment.messageText.setText("您有" + NewMessageFragment.unreadCount + "个新的消息");
            fragment.timeText.setText(DateUtils2.formatChatTime(new Date(System.currentTimeMillis())));
            fragment.unreadNumberText.setVisibility(View.VISIBLE);
            fragment.unreadNumberText.setText(NewMessageFragment.unreadCount + "");
            ((MainActivity) fragment.getActivity()).updateBadge();
        } else {
            NewMessageFragment.unreadCount = 0;
            fragment.unreadNumberText.setVisibility(View.INVISIBLE);
            fragment.messageText.setText("暂无新消息");
            fragment.timeText.setText(DateUtils2.formatChatTime(new Date(System.currentTimeMillis())));
        }
    }
}
