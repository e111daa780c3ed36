package com.prinera.android.core.event;

import com.prinera.android.data.model.JobInfo;
import java.util.ArrayList;
import java.util.HashMap;

/** A job search whose request keeps the jobs loaded so far; the next page is appended to them. */
public class JobListEvents {
	public static class JobListRequestEvent {
		public HashMap<String, String> params;
		public ArrayList<JobInfo> jobs;
	}

	public static class JobListLoadedEvent {
		public JobListRequestEvent request;
		public ArrayList<JobInfo> jobs;
	}

	public static class JobListEmptyEvent {
		public JobListRequestEvent request;
	}
}
