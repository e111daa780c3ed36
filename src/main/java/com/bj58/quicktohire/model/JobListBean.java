/*
 * Gson target holding only a job's id, read from the JSON key id.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobListBean implements Serializable {

    @SerializedName("id")
    public long id;
}
