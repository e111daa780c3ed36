package com.prinera.android.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching a field that shows the error marker pops up its error message.
 */
final class EditTouchListener implements View.OnTouchListener {
	private final InputEditItem item;

	EditTouchListener(InputEditItem item) {
		this.item = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			item.showError(v);
		}
		// Returning false lets the field handle the touch too, so the cursor and keyboard still
		// work.
		return false;
	}
}
