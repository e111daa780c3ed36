package com.prinera.android.data.event;

/** Requests of the phone login form. */
public class VerifyCodeEvents {
	public static class VerifyCodeEvent {
		public String phone;
	}

	public static class LoginStartEvent {
	}

	public static class LoginEvent {
		public String loginType;
		public String phone;
		public String verifyCode;
	}
}
