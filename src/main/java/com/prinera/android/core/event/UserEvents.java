package com.prinera.android.core.event;

public class UserEvents {
	public static class SendVerifyCodeEvent {
		public String phone;
	}

	public static class UploadAvatarEvent {
		public String avatarUrl;
	}
}
