package com.prinera.android.app.init;

import com.prinera.android.api.event.JobHandler;
import com.prinera.android.api.event.LaunchHandler;
import com.prinera.android.api.event.LoginHandler;
import com.prinera.android.api.event.ResumeHandler;

import de.greenrobot.event.EventBus;

/**
 * Registers the request handlers: each receives the screens' request events on an EventBus
 * background thread, calls the server and posts the result events.
 */
public class NetworkInitializer {

	/**
	 * One shared instance per handler for the whole process, registered once.
	 */
	private static final Object[] HANDLERS = {
		new LaunchHandler(),
		new LoginHandler(),
		new JobHandler(),
		new ResumeHandler(),
	};

	public static void init() {
		EventBus bus = EventBus.getDefault();
		for (Object handler : HANDLERS) {
			// EventBus rejects registering the same object twice, so init can safely run again.
			if (!bus.isRegistered(handler)) {
				bus.register(handler);
			}
		}
	}
}
