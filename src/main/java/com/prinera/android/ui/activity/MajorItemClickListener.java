/*
 * Fills the major screen's position list with the tags of the tapped major, then scrolls that list
 * back to its top.
 */
package com.prinera.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a major lists its positions on the right.
 */
final class MajorItemClickListener implements AdapterView.OnItemClickListener {
	private final MajorActivity activity;

	MajorItemClickListener(MajorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.tagAdapter.setData(activity.majorItems.get(position).tags);
		activity.tagAdapter.notifyDataSetChanged();
		// Resets the list to its first item, so the offset scrolled to for the previous major does
		// not carry over.
		activity.tagList.setSelection(0);
	}
}
