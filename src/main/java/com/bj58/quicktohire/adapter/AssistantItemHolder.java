/*
 * Holds the views of one circle-notification row; CircleNewMessageAdapter.getView fills it once
 * and reuses it through the row view's tag.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** 圈子通知条目视图控件持有者 */
class AssistantItemHolder {
    TextView nameView;
    ImageView photoView;
    ImageView sexIcon;
    TextView ageView;
    TextView cityView;
    TextView favorView;
    TextView contentView;
    ImageView pictureView;
    RelativeLayout layout;
}
