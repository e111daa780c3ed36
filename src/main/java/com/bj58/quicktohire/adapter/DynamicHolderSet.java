/*
 * Groups references to the views of one feed item row; it holds only fields and no behaviour.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DynamicHolderSet {
    View footer;
    RelativeLayout container;
    ImageView imageView;
    TextView nameText;
    TextView cityText;
    TextView ageText;
    TextView contentText;
    TextView timeText;
    ImageView gridImageView;
    View divider;
}
