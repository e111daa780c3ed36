/*
 * Caches the name text and row layout for one recycled CityMoreAdapter row.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CityMoreViewHolder {
        public TextView nameText;
        public RelativeLayout layout;
    }
