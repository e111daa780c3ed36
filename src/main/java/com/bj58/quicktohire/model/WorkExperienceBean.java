/*
 * Gson-mapped, Serializable entry of ResumeBean's workexp list: company, job code and name, months
 * worked, start and end dates, and description.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  WorkExperienceBean implements Serializable {

	@SerializedName(value = "expid")
	public String expid;
	@SerializedName(value = "company")
	public String company;
	@SerializedName(value = "job")
	public int job;
	@SerializedName(value = "jobname")
	public String jobname;
	@SerializedName(value = "workmonth")
	public int workmonth;
	/**
	 * Dates are plain strings; no format is checked here.
	 */
	@SerializedName(value = "startdate")
	public String startdate;
	@SerializedName(value = "enddate")
	public String enddate;
	@SerializedName(value = "desc")
	public String desc;
}
