package com.bj58.quicktohire.model;

import java.io.Serializable;

/**
 * Every field is a String, even the values that look numeric.
 */
public class HomePrefectionBean implements Serializable {

    /**
     * logo : 1
     * order : 负责10-50人的团队，管理和员工培训
     * txt : 139
     * type : 1
     * desc : 经验4-5年
     */

    public String logo;
    public String order;
    public String txt;
    public String type;
    public String desc;


}
