package com.prinera.android.logic.event;

/** Posted itself to load the user summary of the personal center. */
public class EventLoadUserInfo {
	public static class EventUserInfoLoaded {
		public String name;
		public String avatar;
		public String findJobStatus;
	}

	public static class EventUserInfoLoadFailed {
		public String message;
	}
}
