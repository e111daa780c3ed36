/*
 * Holds the views of one comment row; CommentListAdapter fills the view fields on every bind and
 * keeps the holder as the row's tag.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.TextView;

import com.bj58.quicktohire.view.CircleImageView;

/** 评论条目视图控件持有者 */
public class CommentItemHolder {
	public CircleImageView avatar;
	public TextView nameText;

	public TextView contentText;

	public TextView timeText;

	public View divider;

	/**
	 * Owning adapter, set once at construction.
	 */
	final CommentListAdapter adapter;

	public CommentItemHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
}
