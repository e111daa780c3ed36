/*
 * Shows the job-hunting states with a tick on the one whose id equals the selected status. getView
 * is overridden to use its own layout, so the base class's three-text row does not apply here. A
 * caller sets the selected status and then refreshes the list to move the tick.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.data.model.DegreeItem;

/**
 * Rows of the job-hunting states (jobStatusTv); the selected one shows its tick (jobStatusIv).
 */
public class JobStatusAdapter extends BaseListAdapter<DegreeItem> {

	public JobStatusAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Compared with each item's id; while it is null, no row is ticked.
	 */
	private String selectedStatus;

	public void setSelectedStatus(String status) {
		this.selectedStatus = status;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_job_status, parent, false);
		}
		DegreeItem item = data.get(position);
		((TextView) convertView.findViewById(R.id.jobStatusTv)).setText(item.name);
		// Items with a null id never show the tick, even when selectedStatus is also null.
		convertView.findViewById(R.id.jobStatusIv).setVisibility(item.id != null && item.id.equals(selectedStatus) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	protected void bind(int position, DegreeItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
	}
}
