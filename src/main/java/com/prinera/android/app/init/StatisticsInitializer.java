package com.prinera.android.app.init;

/**
 * A startup step with an empty init(); statistics need no setup.
 */
public class StatisticsInitializer {

	/** Statistics go through StatsTracker, which needs no preparation. */
	public static void init() {
	}
}
