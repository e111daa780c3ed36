/*
 * Shows jobs in a dedicated row layout holding four texts per JobInfo. setData replaces the list,
 * getData exposes that same list, and release empties it and drops the activity. Rows are inflated
 * from the parent's context, so getView does not depend on the activity field.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.data.model.JobInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of jobs: title, salary, company and work address.
 */
public class JobListAdapter extends BaseAdapter {

	private Activity activity;

	private List<JobInfo> data = new ArrayList<JobInfo>();

	public JobListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List<JobInfo> data) {
		this.data = data == null ? new ArrayList<JobInfo>() : data;
	}

	/**
	 * Returns the live list, so edits made through it change the rows directly.
	 */
	public List<JobInfo> getData() {
		return data;
	}

	/** Drops the rows and the activity when the screen goes away. */
	public void release() {
		// A fresh empty list, not null, keeps getCount valid after release; it then reports 0.
		data = new ArrayList<JobInfo>();
		activity = null;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public JobInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating from parent.getContext() rather than the activity field lets rows still
			// build after release has set that field to null.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prinera_job, parent, false);
		}
		JobInfo job = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_job_title)).setText(job.getTitle());
		((TextView) convertView.findViewById(R.id.tv_item_job_salary)).setText(job.getSalary());
		((TextView) convertView.findViewById(R.id.tv_item_job_company)).setText(job.getCompanyName());
		((TextView) convertView.findViewById(R.id.tv_item_job_address)).setText(job.getWorkAddress());
		return convertView;
	}
}
