package com.prinera.android.core.event.job;

public class JobListErrorEvent {
	public JobSearchRequest request;
	public String message;
}
