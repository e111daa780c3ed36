package com.prinera.android.app.init;

import com.prinera.android.logic.event.LocalToolsHandler;

import de.greenrobot.event.EventBus;

public class DatabaseInitializer {

	private static final LocalToolsHandler TOOLS = new LocalToolsHandler();

	/** Registers the handler of the overtime and salary tools, which work on the local database. */
	public static void init() {
		// EventBus rejects a second registration of the same object; this check lets init run
		// again.
		if (!EventBus.getDefault().isRegistered(TOOLS)) {
			EventBus.getDefault().register(TOOLS);
		}
	}
}
