package com.prinera.android.data.model;

/** One entry of a dictionary list (degree, period, salary, job-seeking status). */
public class DegreeItem {

	public String id;
	public String code;
	public String name;
}
