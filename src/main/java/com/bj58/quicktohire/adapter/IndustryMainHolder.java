/*
 * Keeps one category row's name label, layout and logo view.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class IndustryMainHolder {
	 public TextView name;
	 public LinearLayout layout;
     public ImageView icon;
}
