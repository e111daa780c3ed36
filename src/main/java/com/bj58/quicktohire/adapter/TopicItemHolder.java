/*
 * Caches the icon, arrow, title and subtitle views of one topic row.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 话题条目视图控件持有者 */
class TopicItemHolder {
    ImageView icon;
    ImageView arrowIcon;
    TextView titleText;
    TextView subtitleText;
}
