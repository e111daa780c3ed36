/*
 * Turns a tap on a job in a JobListFragment into navigation. The job's id and a from value go in
 * ContentValues to the jobDetailActivity route through ActivityNavigator.
 */
package com.prinera.android.ui.activity;

import android.app.Activity;
import android.content.ContentValues;

import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.ui.fragment.JobListFragment;

/**
 * Opens the detail of a job tapped in a job list.
 */
public class JobListCallback implements JobListFragment.OnJobClickListener {
	private final Activity activity;

	public JobListCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onJobClick(JobInfo job) {
		ContentValues values = new ContentValues();
		values.put("jobId", job.getJobId());
		// "1" here, while JobItemClickListener sends "3" for company page rows.
		values.put("from", "1");
		ActivityNavigator.navigate(activity, "jobDetailActivity", values);
	}
}
