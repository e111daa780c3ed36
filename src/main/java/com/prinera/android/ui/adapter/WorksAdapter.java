/*
 * Lists work experience entries: company as the title, position as the detail, and the period as
 * the note.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.WorkInfo;

/**
 * Rows of the resume's work experience: company, position, period.
 */
public class WorksAdapter extends BaseListAdapter<WorkInfo> {

	public WorksAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, WorkInfo item, TextView title, TextView detail, TextView note) {
		title.setText(item.company);
		detail.setText(item.position);
		// A toNow value of "1" shows 至今, "to now", in place of toDate.
		note.setText(item.fromDate + " - " + ("1".equals(item.toNow) ? "至今" : item.toDate));
	}
}
