package com.prinera.android.api.event;

/** Results of signing in by phone and SMS verify code. */
public class LoginEvents {
	public static class VerifyCodeFinished {
	}

	public static class VerifyCodeFailure {
		public String message;
	}

	public static class LoginStarted {
	}

	public static class LoginSuccess {
		public String userId;
		public String token;
	}

	public static class LoginFailure {
		public String message;
	}
}
