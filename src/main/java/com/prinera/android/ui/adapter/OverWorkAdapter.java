/*
 * Lists each overtime record as its date, followed by its hours and pay in the note. The detail is
 * cleared so the base class hides it.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.OverTimeRecord;

/**
 * Rows of a month's overtime: day, hours and pay.
 */
public class OverWorkAdapter extends BaseListAdapter<OverTimeRecord> {

	public OverWorkAdapter(Activity activity) {
		super(activity);
	}

	private static String format(float value) {
		// Whole values drop the decimal (2.0 gives "2"); others round to two places, so 1.256
		// gives round(125.6) = 126, which is 1.26.
		return value == (long) value ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100f);
	}

	@Override
	protected void bind(int position, OverTimeRecord item, TextView title, TextView detail, TextView note) {
		title.setText(item.date);
		detail.setText("");
		note.setText(format(item.hours) + " 小时  " + format(item.salary) + " 元");
	}
}
