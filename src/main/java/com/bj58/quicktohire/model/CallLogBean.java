/*
 * Plain serializable record of one call-log entry, written and read through its public fields.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class CallLogBean implements Serializable {
    public int id;
    public int type;
    public int count;// 相同电话通话次数
    public String originPhone;
    public String phone;
    public String name;
    public String date;
}
