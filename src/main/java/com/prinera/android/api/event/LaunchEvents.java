package com.prinera.android.api.event;

import com.prinera.android.data.model.UpdateInfo;

/**
 * Events of the app start: the splash screen posts the two requests and waits for their results.
 */
public class LaunchEvents {

	public static class StartupRequest {
	}

	public static class DeviceIdRequest {
	}

	public static class StartupFinished {
	}

	public static class DeviceIdSuccess {
		public String deviceId;
	}

	public static class DeviceIdFailure {
		public String message;
	}

	public static class UpdateAvailable {
		public UpdateInfo updateInfo;
	}
}
