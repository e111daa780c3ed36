package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class CrashReportInitializer {

	/** JobApplication itself is the uncaught-exception handler; nothing to set up. */
	public static void init() {
	}
}
