package com.prinera.android.ui.view;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out for the settle scroll: fast at first, slowing into place.
 */
final class SwipeInterpolator implements Interpolator {
	private final VerticalSwipeLayout layout;

	SwipeInterpolator(VerticalSwipeLayout layout) {
		this.layout = layout;
	}

	@Override
	public float getInterpolation(float t) {
		// Shifted so that 0 maps to 0 and 1 maps to 1; t = 0.5 gives 1 - 0.03125 = 0.96875.
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
