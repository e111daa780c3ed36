package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

/**
 * Extends JobBean, so one detail response fills both the inherited fields and these. Keys that are
 * missing leave their strings null.
 */
public class JobDetailBean extends JobBean {
    /**
     * "jobdesc": "", //职位描述
     * "jobrecruit": "", //职位要求
     * "interviewtime": "",//面试时间安排
     * "corpintro": "", //企业介绍
     * "workyearname": "无需经验",  //要求的工作年限 例如 1-2年
     * "educationName": "",  //最低学历
     * "languageName": "",  //语言
     * "worktimeName": "", //工作时间：如：一班制 八小时
     * "careerdevelop": "", //职业发展
     * "cityname": "北京", //城市
     */
    @SerializedName("jobdesc")
    public String jobdesc;

    @SerializedName("jobrecruit")
    public String jobrecruit;
    @SerializedName("interviewtime")
    public String interviewtime;
    @SerializedName("corpintro")
    public String corpintro;
    @SerializedName("workyearname")
    public String workyearname;
    @SerializedName("educationName")
    public String educationName;
    @SerializedName("languageName")
    public String languageName;
    @SerializedName("worktimeName")
    public String worktimeName;
    @SerializedName("careerdevelop")
    public String careerdevelop;
    @SerializedName("cityname")
    public String cityname;

}
