/*
 * Looks up and keeps the type, day and time text views of one call-log row when the RecyclerView
 * creates it; CallLogAdapter writes to them on each bind.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;

/** 通话记录条目视图控件持有者 */
class CallLogItemHolder extends RecyclerView.ViewHolder {
	TextView timeText;
	TextView dayText;
	TextView typeText;
	/**
	 * Index last bound into this holder, set by CallLogAdapter.onBindViewHolder.
	 */
	int position;

	private RelativeLayout layout;

	/**
	 * Owning adapter, passed in by onCreateViewHolder.
	 */
	final CallLogAdapter adapter;

	public CallLogItemHolder(CallLogAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		layout = (RelativeLayout) view.findViewById(R.id.rl_item);
		typeText = (TextView) view.findViewById(R.id.tv_type);
		dayText = (TextView) view.findViewById(R.id.tv_day);
		timeText = (TextView) view.findViewById(R.id.tv_time);
	}
}
