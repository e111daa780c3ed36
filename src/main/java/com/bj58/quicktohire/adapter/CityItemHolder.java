/*
 * Caches a city row's layout and name text for reuse through the row view's tag.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** 城市条目视图控件持有者 */
class CityItemHolder {
    public RelativeLayout layout;
    public TextView nameText;
}
