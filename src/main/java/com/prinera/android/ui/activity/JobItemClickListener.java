/*
 * Opens the job detail screen for one job row of the company page. It takes the job's id from that
 * row's JSON object.
 */
package com.prinera.android.ui.activity;

import android.content.ContentValues;
import android.view.View;

import com.prinera.android.common.util.ActivityNavigator;

import org.json.JSONObject;

/**
 * A job row of the company page opens that job's detail.
 */
final class JobItemClickListener implements View.OnClickListener {
	private final CompanyDetailActivity activity;
	private final JSONObject job;

	JobItemClickListener(CompanyDetailActivity activity, JSONObject job) {
		this.activity = activity;
		this.job = job;
	}

	@Override
	public void onClick(View v) {
		ContentValues values = new ContentValues();
		// Uses job_id when present and falls back to id. If neither exists, optString yields an
		// empty string.
		values.put("jobId", job.optString("job_id", job.optString("id")));
		// JobListCallback passes "1" under the same key for job list taps.
		values.put("from", "3");
		ActivityNavigator.navigate(activity, "jobDetailActivity", values);
	}
}
