/*
 * Adapts education entries to the shared three-text row: school as the title, subject with the
 * degree name as the detail, and the period as the note.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.data.model.EducationInfo;

/**
 * Rows of the resume's education: school, subject and degree, period.
 */
public class EdusAdapter extends BaseListAdapter<EducationInfo> {

	public EdusAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, EducationInfo item, TextView title, TextView detail, TextView note) {
		title.setText(item.school);
		// CacheUtil.getDegreeName turns the degree code into its shown name; join drops whichever
		// part is empty.
		detail.setText(join(item.subject, CacheUtil.getDegreeName(item.degree)));
		// A toNow value of "1" replaces the end date with 至今, "to now"; any other value shows
		// toDate as stored.
		note.setText(item.fromDate + " - " + ("1".equals(item.toNow) ? "至今" : item.toDate));
	}
}
