package com.prinera.android.core.event;

/** Result of signing out. */
public class LogoutEvent {
	public static class SuccessEvent {
	}

	public static class FailedEvent {
		public String message;
	}
}
