package com.prinera.android.app.init;

public class DatabaseInitializer {

	/** The local databases open on first use; nothing to set up. */
	public static void init() {
	}
}
