package com.prinera.android.api.profile;

/** Saving the basic resume data: ProfileData is the request. */
public class ProfileApi {
	/**
	 * cityIds holds one value, which ResumeHandler sends as city_id.
	 */
	public static class ProfileData {
		public String name;
		public String sex;
		public String birthdate;
		public String degree;
		public String period;
		public String salary;
		public String majorIds;
		public String tagIds;
		public String cityIds;
	}

	public static class ProfileSavedEvent {
	}

	public static class ErrorEvent {
		public String message;
	}
}
