package com.prinera.android.ui.activity;

import android.view.View;

/**
 * The title's back area closes the attendance screen.
 */
final class TitleBackListener implements View.OnClickListener {
	private final AttendanceSetActivity activity;

	TitleBackListener(AttendanceSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only finishes the screen; this tap saves nothing.
		activity.finish();
	}
}
