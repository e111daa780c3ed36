package com.prinera.android.api.event;

/** Posted itself to ask for the signed-in user's resume basics. */
public class AccountEvents {
	public static class ResumeInfoSuccess {
		public String name;
		public String gender;
		public String birthday;
		public String phone;
	}

	public static class ResumeInfoFailure {
		public String message;
	}
}
