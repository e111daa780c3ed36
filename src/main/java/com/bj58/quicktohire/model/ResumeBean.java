/*
 * Gson-mapped, Serializable resume: personal details, places, expectations and a list of
 * WorkExperienceBean entries. Several facts come as a numeric code paired with a display string,
 * such as sex with sexname and education with educationname.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResumeBean implements Serializable{

	@SerializedName(value = "realname")
	public String realname;
	@SerializedName(value = "sex")
	public int sex;
	@SerializedName(value = "age")
	public int age;
	/**
	 * native is a Java keyword, so the JSON key native maps to nativeAddress.
	 */
	@SerializedName(value = "native")
	public String nativeAddress;
	@SerializedName(value = "nativename")
	public String nativename;
	@SerializedName(value = "currentplace")
	public String currentplace;
	/**
	 * Gson builds this class through its no-arg constructor, so initializers run and a missing
	 * currentplacename stays "" rather than null.
	 */
	@SerializedName(value = "currentplacename")
	public String currentplacename = "";
	@SerializedName(value = "qq")
	public String qq;
	@SerializedName(value = "expectplace")
	public String expectplace;
	@SerializedName(value = "expectplacename")
	public String expectplacename;
	@SerializedName(value = "workexp")
	public List<WorkExperienceBean> workexp;
	/**
	 * -1 stays when the JSON lacks resumeid, unlike other numbers, which default to 0.
	 */
	@SerializedName(value = "resumeid")
	public long resumeid = -1;

	@SerializedName(value = "jobstatus")
	public int jobstatus;
	@SerializedName(value = "workyear")
	public int workyear;
	@SerializedName(value = "expectjob")
	public int expectjob;
	@SerializedName(value = "sexname")
	public String sexname;
	@SerializedName(value = "married")
	public int married;
	@SerializedName(value = "workyearname")
	public String workyearname;
	@SerializedName(value = "marriedname")
	public String marriedname;
	@SerializedName(value = "expectjobname")
	public String expectjobname;
	@SerializedName(value = "jobstatusname")
	public String jobstatusname;
	@SerializedName(value = "height")
	public int height;
	@SerializedName(value = "expectsalary")
	public int expectsalary;
	@SerializedName(value = "education")
	public int education;
	@SerializedName(value = "educationname")
	public String educationname;

}
