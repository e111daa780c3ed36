package com.prinera.android.app.init;

/**
 * A startup step with an empty init(); the theme is already applied.
 */
public class ThemeInitializer {

	/** The theme comes from the manifest; nothing to set up. */
	public static void init() {
	}
}
