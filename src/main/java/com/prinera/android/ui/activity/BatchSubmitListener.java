package com.prinera.android.ui.activity;

import com.prinera.android.R;

/**
 * Told by the batch overtime dialog when the picked days were saved: the calendar leaves batch
 * mode as its cancel button does.
 */
public final class BatchSubmitListener {
	private final CalendarActivity activity;

	BatchSubmitListener(CalendarActivity activity) {
		this.activity = activity;
	}

	public void onBatchSaved() {
		// Goes through the cancel button's handler, so leaving batch mode works exactly as a
		// cancel tap does.
		activity.onClick(activity.findViewById(R.id.cancelTv));
	}
}
