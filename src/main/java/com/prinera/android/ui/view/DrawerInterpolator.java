package com.prinera.android.ui.view;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out for the settle scroll: fast at first, slowing into place.
 */
final class DrawerInterpolator implements Interpolator {
	private final VerticalDrawerLayout layout;

	DrawerInterpolator(VerticalDrawerLayout layout) {
		this.layout = layout;
	}

	@Override
	public float getInterpolation(float t) {
		// The curve is (t-1)^5 + 1: 0 gives 0, 1 gives 1, and 0.5 gives about 0.97.
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
