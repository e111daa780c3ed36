/*
 * Plain event classes for the home screen's bus: three field-less requests, and results carrying
 * the header's job summaries and ads, the job list, or the outcome of the consultant call-back.
 */
package com.prinera.android.logic.event;

import com.prinera.android.common.banner.AdInfo;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.data.model.JobSummary;
import java.util.ArrayList;
import java.util.List;

/** The home screen: header (job summaries and ads), job list, consultant call-back. */
public class HomeEvents {
	public static class EventLoadHomeJobs {
	}

	public static class EventLoadJobList {
	}

	public static class EventCallPhoneRequest {
	}

	public static class EventHomeHeaderLoaded {
		public ArrayList<JobSummary> jobSummaries;
		public List<AdInfo> ads;
	}

	public static class EventJobListLoaded {
		public List<JobInfo> jobs;
	}

	public static class EventCallPhoneSuccess {
	}

	public static class EventCallPhoneFailed {
		public String message;
	}
}
