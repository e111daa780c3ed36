package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.DegreeItem;

/**
 * Rows of the job-hunting states; the selected one is ticked.
 */
public class JobStatusAdapter extends BaseListAdapter<DegreeItem> {

	public JobStatusAdapter(Activity activity) {
		super(activity);
	}

	private String selectedStatus;

	public void setSelectedStatus(String status) {
		this.selectedStatus = status;
	}

	@Override
	protected void bind(int position, DegreeItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
		detail.setText("");
		note.setText(item.id != null && item.id.equals(selectedStatus) ? "✓" : "");
	}
}
