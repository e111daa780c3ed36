package com.prinera.android.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A bottom sheet without a title that holds the attendance-day wheel; it spans the screen width.
 */
public class AttendanceSetDialog extends Dialog {

	public AttendanceSetDialog(Activity activity) {
		super(activity);
		// This must run before any content is set on the dialog, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void show() {
		super.show();
		// The width is set after super.show() so it applies to the shown window.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
