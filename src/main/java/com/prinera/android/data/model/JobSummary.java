package com.prinera.android.data.model;

/** A job category on the home header with the number of open jobs. */
public class JobSummary {

	public String id;
	public String name;
	public int count;
}
