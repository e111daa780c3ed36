package com.prinera.android.data.model;

/** One work entry of the resume. */
public class WorkInfo {

	public String id;
	public String userId;
	public String company;
	public String position;
	public String fromDate;
	public String toDate;
	public String toNow;
	public String description;
}
