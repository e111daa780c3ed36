package com.prinera.android.api.event;

import com.prinera.android.data.model.EducationInfo;
import com.prinera.android.data.model.WorkInfo;
import java.util.List;

/** Posted itself to load the full resume, which is also written to the local copy. */
public class PersonalInfoEvent {
	/**
	 * Built from a fresh server fetch of the resume; absent profile, work or education keys arrive
	 * as empty strings.
	 */
	public static class PersonalInfoLoadedEvent {
		public String name;
		public String sex;
		public String birthdate;
		public String cityId;
		public String degree;
		public String period;
		public String salary;
		public String majorIds;
		public String tagIds;
		public String description;
		public List<WorkInfo> works;
		public List<EducationInfo> edus;
	}

	/**
	 * The message is the text of the exception that ended the load.
	 */
	public static class PersonalInfoErrorEvent {
		public String message;
	}
}
