package com.prinera.android.api.request;

/** Registers by phone and verify code; VerifyCodeRequestEvent asks for the code. */
public class RegisterRequestEvent {
	public String phone;
	public String verifyCode;

	public static class VerifyCodeRequestEvent {
		public String phone;
	}

	/**
	 * The VerifyCode events answer the code request; the Register events answer the registration
	 * itself.
	 */
	public static class VerifyCodeSuccessEvent {
	}

	public static class VerifyCodeFailEvent {
		public String message;
	}

	public static class RegisterSuccessEvent {
		public String userId;
		public String token;
	}

	public static class RegisterFailEvent {
		public String message;
	}
}
