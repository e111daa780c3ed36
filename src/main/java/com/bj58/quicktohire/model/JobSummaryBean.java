package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobSummaryBean {

    /**
     * jobname : 前台专员
     * companyname :
     * salary : 3888
     * workarea : 北京/通州区/北苑
     * dist : 12.5
     * logourl :
     * jobid : 9829612911402977
     * welfare : ["年底双薪","节日礼品"]
     * cate : 110-1
     */
    //jobid / cate / dist / jobname / companyname / salary / workarea / logourl /welfare

    @SerializedName(value = "jobname")
    public String jobName;
    @SerializedName(value = "companyname")
    public String companyName;
    @SerializedName(value = "salary")
    public int salary;
    @SerializedName(value = "workarea")
    public String workArea;
    /**
     * Distance is kept as a string, for example "12.5"; parse it before using it in arithmetic.
     */
    @SerializedName(value = "dist")
    public String dist;
    @SerializedName(value = "logourl")
    public String logoUrl;
    /**
     * A String and not a long, so ids such as 9829612911402977 are kept exactly as sent.
     */
    @SerializedName(value = "jobid")
    public String jobId;
    @SerializedName(value = "welfare")
    public List<String> welfare;
    @SerializedName(value = "cate")
    public String cate;

}
