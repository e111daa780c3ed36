package com.prinera.android.logic.event;

import com.prinera.android.data.model.VersionInfo;

/** Version check asked for by the home screen. */
public class VersionEvents {
	public static class EventLoadHomeRequest {
	}

	public static class EventVersionChecked {
		public VersionInfo versionInfo;
	}
}
