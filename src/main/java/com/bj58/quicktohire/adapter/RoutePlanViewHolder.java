/*
 * Holds the icon and label views of one route step row, plus the RoutePlanAdapter that created it.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RoutePlanViewHolder {
    public ImageView icon;
    public TextView label;
    final RoutePlanAdapter adapter;

    public RoutePlanViewHolder(RoutePlanAdapter adapter) {
        this.adapter = adapter;
    }
}
