/*
 * Gson-mapped record of a job's chat group. Each SerializedName key equals its field name, so
 * renaming a field keeps the JSON key.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatGroupBean implements Serializable {

    @SerializedName("jobid")
    public long jobid;//岗位id
    @SerializedName("hx_groupid")
    public String hx_groupid;//该岗位对应的聊天组id
    @SerializedName("hx_groupname")
    public String hx_groupname;//该岗位对应的聊天组名称
    @SerializedName("endInterviewTime")
    public long endInterviewTime;//该岗位聊天组截止时间
}
