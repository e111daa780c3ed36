/*
 * Holds the views of one ContactsAdapter row: the row layout, a name text, a photo, and a separate
 * title layout with its own text. All of them are found once in the constructor, so binding code
 * can set them without further lookups.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;

class ContactItemViewHolder extends RecyclerView.ViewHolder {
    final ContactsAdapter adapter;
	RelativeLayout itemLayout, titleLayout;
	TextView nameText, titleText;
	ImageView photoImage;
	public ContactItemViewHolder(ContactsAdapter adapter,View v) {
		super(v);
        this.adapter = adapter;
		itemLayout = (RelativeLayout) v.findViewById(R.id.rl_item);
		nameText = (TextView) v.findViewById(R.id.tv_name);
		titleLayout = (RelativeLayout) v.findViewById(R.id.rl_char_title);
		titleText =   (TextView) v.findViewById(R.id.tv_char_title);
		photoImage = (ImageView) v.findViewById(R.id.iv_photo);
	}	
}
