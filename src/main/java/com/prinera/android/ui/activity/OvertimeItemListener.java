package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.R;

/**
 * Told by the overtime dialog of one day when the day was saved: the day's cell shows its
 * overtime mark while the day has overtime.
 */
public final class OvertimeItemListener {
	private final CalendarActivity activity;
	private final View dayView;

	OvertimeItemListener(CalendarActivity activity, View dayView) {
		this.activity = activity;
		this.dayView = dayView;
	}

	public void onOvertimeSaved(boolean hasOvertime) {
		// Set both ways, so a day that loses its overtime hides the mark again; every day cell
		// needs hasOvertimeIv.
		dayView.findViewById(R.id.hasOvertimeIv).setVisibility(hasOvertime ? View.VISIBLE : View.GONE);
	}
}
