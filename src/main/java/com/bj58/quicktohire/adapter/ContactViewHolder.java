/*
 * Holds the views of one ContactsAdapter2 row, found once at construction: the row layout, the
 * name, phone and date texts, and a photo. The position field is written by onBindViewHolder with
 * the index last bound to this holder.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;

class ContactViewHolder extends RecyclerView.ViewHolder {
    final ContactsAdapter2 adapter;
	RelativeLayout itemLayout;
	TextView nameText,phoneText,dateText;
	ImageView photoImage;
    int position;
	public ContactViewHolder(ContactsAdapter2 adapter, View v) {
		super(v);
        this.adapter = adapter;
		itemLayout = (RelativeLayout) v.findViewById(R.id.rl_item);
		nameText = (TextView) v.findViewById(R.id.tv_name);
        phoneText = (TextView) v.findViewById(R.id.tv_phone);
		photoImage = (ImageView) v.findViewById(R.id.iv_photo);
        dateText = (TextView)v.findViewById(R.id.tv_date);
	}
}
