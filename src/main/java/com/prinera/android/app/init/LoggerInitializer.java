package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class LoggerInitializer {

	/** LogUtils follows AppContext.isDebug, set by AppConfigInitializer; nothing to set up. */
	public static void init() {
	}
}
