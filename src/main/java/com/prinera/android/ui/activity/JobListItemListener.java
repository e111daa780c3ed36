package com.prinera.android.ui.activity;

/**
 * Opens the detail of a job tapped in the star company list.
 */
public class JobListItemListener extends JobListCallback {

	/**
	 * Behaves as JobListCallback; only the constructor narrows the host screen.
	 */
	public JobListItemListener(StarJobListActivity activity) {
		super(activity);
	}
}
