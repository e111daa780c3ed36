/*
 * Gson-mapped, Serializable record of one job application's progress together with the job's
 * details, interview data, location and tracking ids. Each field takes the JSON key written in its
 * SerializedName; absent keys leave strings and arrays null and numbers zero.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProcessDoingBean implements Serializable{

	@SerializedName(value = "updatetime")
	public String updatetime;//更新日期
	/**
	 * JSON arrays of strings map to String[]; a missing key leaves null, not an empty array.
	 */
	@SerializedName(value = "jobpic")
	public String[] jobpic;
	@SerializedName(value = "address")
	public String address;
	@SerializedName(value = "showCorpAddr")
	public String showCorpAddr;
	@SerializedName(value = "showIntwInfo")
	public String showIntwInfo;
	@SerializedName(value = "companyname")
	public String companyname;
	@SerializedName(value = "careerdevelop")
	public String careerdevelop;
	@SerializedName(value = "agecondition")
	public String agecondition;
	@SerializedName(value = "jobname")
	public String jobname;
	@SerializedName(value = "processDesc")
	public String processDesc;
	@SerializedName(value = "interviewaddress")
	public String interviewaddress;
	/**
	 * id, endInterviewTime and applyid are long, holding values beyond int range.
	 */
	@SerializedName(value = "id")
	public long id;
	@SerializedName(value = "endInterviewTime")
	public long endInterviewTime;
	/**
	 * Integer fields default to 0 when the key is missing, so a sent 0 cannot be told apart from
	 * absence.
	 */
	@SerializedName(value = "processstate")
	public int processstate;
	/**
	 * salary must be a JSON integer or integer string; 3888 works, 3888.5 makes Gson throw.
	 */
	@SerializedName(value = "salary")
	public int salary;
	@SerializedName(value = "needSuggest")
	public int needSuggest;//是否评价
	@SerializedName(value = "processupdatetime")
	public String processupdatetime;
	@SerializedName(value = "infoid")
	public String infoid;
	@SerializedName(value = "dInterviewTime")
	public String dInterviewTime;
	@SerializedName(value = "corpintro")
	public String corpintro;
	@SerializedName(value = "welfare")
	public String[] welfare;
	@SerializedName(value = "interviewtime")
	public String interviewtime;
	@SerializedName(value = "processActionName")
	public String processActionName;
	@SerializedName(value = "cityname")
	public String cityname;
	/**
	 * joblon and joblat are Strings, so numeric use needs parsing first.
	 */
	@SerializedName(value = "joblon")
	public String joblon;
	@SerializedName(value = "joblat")
	public String joblat;
	@SerializedName(value = "jobdesc")
	public String jobdesc;
	@SerializedName(value = "workaddress")
	public String workaddress;
	@SerializedName(value = "workarea")
	public String workarea;
	@SerializedName(value = "cate")
	public String cate;
	@SerializedName(value = "applyid")
	public long applyid;
	@SerializedName(value = "applyind")
	public int applyind;
	@SerializedName(value = "bussinessid")
	public String bussinessid;
	@SerializedName(value = "trackid")
	public String trackid;
}
