package com.prinera.android.core.event;

/** Posted itself to load the push switches ("1" on); the Update events change one. */
public class PushSettingEvent {
	public static class PushSettingLoadedEvent {
		public String pushPosition;
		public String pushInvite;
	}

	public static class LoadFailedEvent {
		public String message;
	}

	public static class UpdatePushPositionEvent {
		public String status;
	}

	public static class PositionUpdatedEvent {
	}

	public static class PositionUpdateFailedEvent {
		public String message;
	}

	public static class UpdatePushInviteEvent {
		public String status;
	}

	public static class InviteUpdatedEvent {
	}

	public static class InviteUpdateFailedEvent {
		public String message;
	}
}
