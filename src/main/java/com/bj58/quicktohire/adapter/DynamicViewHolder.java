/*
 * Plain field container with no logic for the views of one post row. It holds the author's avatar,
 * name, sex icon and layout, age and city; the post text, a single image or a photo grid; distance
 * and time added; and the eyes, comment and favour counts with their icons and layouts.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;

/**
 * Views of one post row of a topic's post list.
 */
class DynamicViewHolder {
    LinearLayout eyesLayout;
    TextView eyesCount;
    TextView addTime;
    ImageView eyesIcon;
    LinearLayout commentLayout;
    TextView commentCount;
    ImageView commentIcon;
    LinearLayout favourLayout;
    TextView favourCount;
    ImageView favourIcon;
    TextView distance;
    MyGridView photoGrid;
    ImageView singleImage;
    ChangeColorTextView content;
    TextView city;
    TextView age;
    ImageView sexIcon;
    RelativeLayout sexLayout;
    TextView name;
    CircleImageView avatar;

    DynamicViewHolder() {
    }
}
