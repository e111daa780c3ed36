/*
 * Gson-mapped job posting. Each SerializedName equals its field's own name, so the JSON key stays
 * fixed if a field is renamed. JobDetailBean extends this class with detail text fields.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobBean implements Serializable {

    @SerializedName("id")
    public long id;//招聘id
    /**
     * welfare and jobpic are arrays filled from JSON arrays. They stay null when the key is
     * absent, because neither field has an initial value.
     */
    @SerializedName("welfare")
    public String[] welfare;//福利
    @SerializedName("jobname")
    public String jobname;//岗位名
    @SerializedName("workarea")
    public String workarea;//工作区域
    @SerializedName("salary")
    public int salary;//薪资
    @SerializedName("interviewtimelong")
    public long interviewtimelong;//面试时间的时间戳
    @SerializedName("agecondition")
    public String agecondition;//年龄条件区间
    @SerializedName("applycount")
    public int applycount;
    @SerializedName("jobpic")
    public String[] jobpic;
    @SerializedName("joblat")
    public String joblat;
    @SerializedName("joblon")
    public String joblon;
    @SerializedName("companyname")
    public String companyname;
    @SerializedName("address")
    public String address;
    @SerializedName("groupChatId")
    public String groupChatId;//聊天群组id
    @SerializedName("cate")
    public String cate;//岗位所属行业名
    @SerializedName("cateid")
    public String cateid;//岗位所属行业id
    @SerializedName("type")
    public int type;//期望再就业方式
    /**
     * This annotation applies to endInterviewTime below the comment line, mapping the JSON key of
     * the same name.
     */
    @SerializedName("endInterviewTime")
    //岗位报名截止时间
    public long endInterviewTime;
}
