package com.oblalor.lib.core.util;

/**
 * Converts density-independent pixels to pixels for the app's display.
 */
public class DensityUtils {

	protected DensityUtils() {
	}

	public static int dp(float dip) {
		float density = AppContext.context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	public static int dipToPx(int dip) {
		return dp(dip);
	}
}
