package com.prinera.android.app.init;

/**
 * One of the app's startup steps; its init() has no work.
 */
public class PushInitializer {

	/** The push callback is set by JobApplication once it knows the process; nothing to set up. */
	public static void init() {
	}
}
