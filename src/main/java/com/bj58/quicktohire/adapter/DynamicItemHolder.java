/*
 * Caches the views of one post row. They cover the author header with avatar, name, age and city,
 * the content text and photo grid, the time, and the favour, reply, share and more actions with
 * their icons and reply count.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;

/** 帖子条目视图控件持有者 */
public class DynamicItemHolder {
    RelativeLayout headerLayout;
    MyGridView photoGrid;
    TextView contentText;
    TextView timeText;

    ChangeColorTextView favorText;
    TextView replyText;
    TextView shareText;

    ImageView favorIcon;
    ImageView replyIcon;
    ImageView shareIcon;
    ImageView moreIcon;
    LinearLayout favorLayout;
    LinearLayout replyLayout;
    LinearLayout shareLayout;
    LinearLayout moreLayout;

    TextView replyCountText;

    TextView nameText;
    CircleImageView avatar;
    ImageView contentIcon;
    TextView ageText;
    TextView cityText;
}
