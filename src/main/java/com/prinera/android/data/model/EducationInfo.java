package com.prinera.android.data.model;

/** One education entry of the resume. */
public class EducationInfo {

	public String id;
	public String userId;
	public String school;
	public String subject;
	public String degree;
	public String fromDate;
	public String toDate;
	public String toNow;
}
