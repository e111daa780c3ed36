package com.prinera.android.core.event;

/** Binds a third-party account to a phone number. */
public class ThirdRegisterEvent {
	public String phone;
	public String verifyCode;
	public String platform;
	public String thirdId;
	public String thirdToken;

	public static class SuccessEvent {
		public String userId;
		public String token;
	}

	public static class FailedEvent {
		public String message;
	}

	public static class ErrorEvent {
		public String message;
	}

	public static class ExceptionEvent {
		public String message;
	}
}
