/*
 * Caches a row's layout and name text in the more-cities list for reuse through the row view's
 * tag.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** 城市更多条目视图控件持有者 */
class MoreCityItemHolder {
    public RelativeLayout layout;
    public TextView nameText;
}
