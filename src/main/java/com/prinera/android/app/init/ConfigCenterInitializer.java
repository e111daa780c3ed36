package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class ConfigCenterInitializer {

	/** The server configuration is fetched by the startup request (LaunchHandler); nothing to set up here. */
	public static void init() {
	}
}
