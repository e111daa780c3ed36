package com.prinera.android.api.event;

/** The job-seeking status: saved on the server, then in the local resume copy. */
public class JobStatusEvents {
	public static class SaveStatusRequest {
		public String status;
	}

	public static class SaveStatusSuccess {
	}

	public static class SaveStatusFailure {
		public String message;
	}

	public static class UpdateStatusRequest {
		public String status;
		public String userId;
	}

	public static class UpdateStatusSuccess {
	}

	public static class UpdateStatusFailure {
		public String message;
	}
}
