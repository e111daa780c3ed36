package com.bj58.chat.group.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.view.CircleImageView;

/**
 * Views of one chat message row; which are set depends on the row's message type.
 */
public class ViewHolder {
    CircleImageView avatar;
    RelativeLayout contentLayout;
    TextView contentText;
    RelativeLayout messageLayout;
    ProgressBar progressBar;
    ImageView statusImage;
    TextView timestampView;
    ImageView unreadView;
    TextView userIdView;
    ImageView voiceIcon;
    LinearLayout voiceLayout;

    /**
     * All fields start null; a row fills only the views its layout has, so the others stay null.
     */
    ViewHolder(ChatMessageAdapter adapter) {
    }
}
