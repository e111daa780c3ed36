/*
 * Lists majors in the three-text row, ticking the positions recorded in a set. check and uncheck
 * change only the set, so a caller refreshes the list to show the change.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.MajorItem;

import java.util.HashSet;

/**
 * Rows of the majors; checked ones are ticked.
 */
public class MajorAdapter extends BaseListAdapter<MajorItem> {

	public MajorAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Holds row positions, not items; after the data changes, ticks stay on the same positions.
	 */
	private final HashSet<Integer> checked = new HashSet<Integer>();

	public void check(int position) {
		// Checking a position twice is harmless, since the set keeps one entry.
		checked.add(position);
	}

	public void uncheck(int position) {
		checked.remove(position);
	}

	@Override
	protected void bind(int position, MajorItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
		detail.setText("");
		note.setText(checked.contains(position) ? "✓" : "");
	}
}
