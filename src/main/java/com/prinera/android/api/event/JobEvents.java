package com.prinera.android.api.event;

import com.prinera.android.data.model.CompanyDetail;
import com.prinera.android.data.model.JobInfo;

/**
 * Job detail, apply and company detail. An apply's className names the screen that asked, so only
 * it takes the result.
 */
public class JobEvents {
	public static class JobDetailRequest {
		public String jobId;
	}

	public static class JobDetailEvent {
		public JobInfo jobInfo;
	}

	public static class JobDetailFailEvent {
		public String message;
	}

	public static class ApplyEvent {
		public String jobId;
		public String className;
	}

	public static class ApplySuccessEvent {
		public String className;
		public String message;
	}

	public static class ApplyResultEvent {
		public String className;
		public String code;
		public String message;
	}

	public static class CompanyDetailRequest {
		public String compId;
	}

	public static class CompanyDetailLoadedEvent {
		public CompanyDetail detail;
	}

	public static class CompanyDetailErrorEvent {
		public String errorMsg;
	}
}
