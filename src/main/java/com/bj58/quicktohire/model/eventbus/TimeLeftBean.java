package com.bj58.quicktohire.model.eventbus;

import com.google.gson.annotations.SerializedName;

public class TimeLeftBean {
    /**
     * Gson maps the JSON key "timeleft" to this field; renaming the field does not change the key.
     */
    @SerializedName("timeleft")
    public int timeLeft;
}
