/*
 * Keeps one subcategory row's name label and layout for reuse.
 */
package com.bj58.quicktohire.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class IndustryMoreHolder {
	public TextView name;
	public RelativeLayout layout;
}
