/*
 * Gson-mapped, Serializable social profile: photo, sex, age, current place, industry and nickname,
 * several as a code string plus display name.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialInfoBean implements Serializable{

    /**
     * photo :
     * sex : 0
     * sexname :
     * age : 0
     * currentplace : 0
     * currentplacename :
     * industry : 0
     * industryname :
     * nickname :
     */

    @SerializedName(value = "photo")
    public String photo;
    /**
     * sex and industry are Strings although the sample shows 0, unlike ResumeBean, which holds sex
     * as an int.
     */
    @SerializedName(value = "sex")
    public String sex;
    @SerializedName(value = "sexname")
    public String sexname;
    /**
     * age is int; a missing key leaves 0.
     */
    @SerializedName(value = "age")
    public int age;
    @SerializedName(value = "currentplace")
    public String currentplace;
    @SerializedName(value = "currentplacename")
    public String currentplacename;
    @SerializedName(value = "industry")
    public String industry;
    @SerializedName(value = "industryname")
    public String industryname;
    @SerializedName(value = "nickname")
    public String nickname;
}
