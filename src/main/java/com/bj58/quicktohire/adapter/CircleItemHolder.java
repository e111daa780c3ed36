/*
 * Holds the views of one feed item: author avatar, name, title, time, content text and image grid,
 * plus praise and more controls. It also holds like, comment and share groups, each with an icon
 * and a count. Fields are package-visible so adapters in this package can fill them directly.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;

public class CircleItemHolder {
    CircleImageView avatar;
    TextView name;
    TextView title;
    TextView time;
    ChangeColorTextView content;
    ImageView praiseIcon;
    MyGridView imageGrid;
    TextView praiseCount;
    ImageView moreIcon;
    TextView moreText;
    LinearLayout likeLayout;
    ImageView likeIcon;
    TextView likeCount;
    LinearLayout commentLayout;
    ImageView commentIcon;
    TextView commentCount;
    LinearLayout shareLayout;
    ImageView shareIcon;
    RelativeLayout moreLayout;
    TextView shareCount;
}
