package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * The day wheel needs no follow-up: the sure button reads the day when the user confirms.
 */
final class DayChangeListener2 implements OnWheelChangedListener {
	private final BaseInfoActivity activity;

	DayChangeListener2(BaseInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * A day change needs no refit; only a month change refits the day wheel.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
