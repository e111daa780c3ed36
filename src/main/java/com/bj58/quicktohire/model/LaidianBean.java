/*
 * Gson-mapped call result with string fields for the call id, error code, request id, and source
 * and destination display numbers. Its JSON keys equal the field names.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaidianBean implements Serializable {

    @SerializedName("callId")
    public String callId;

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("requestId")
    public String requestId;

    @SerializedName("srcDisplayNum")
    public String srcDisplayNum;

    @SerializedName("dstDisplayNum")
    public String dstDisplayNum;

}
