/*
 * Keeps one city row's name label and layout, stored as its view tag.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CityMoreHolder {
	 public TextView name;
	 public RelativeLayout layout;
}
