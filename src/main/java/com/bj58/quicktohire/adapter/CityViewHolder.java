/*
 * Caches the name text and row layout of one CityListAdapter2 row.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CityViewHolder {
        public TextView nameText;
        public RelativeLayout layout;
    }
