/*
 * Lists the tags under a major with only the title filled in. The detail and note are cleared, so
 * a reused row keeps no old text and the detail line hides.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.DegreeItem;

/**
 * Rows of the tags under a major.
 */
public class TagAdapter extends BaseListAdapter<DegreeItem> {

	public TagAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, DegreeItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
		detail.setText("");
		note.setText("");
	}
}
