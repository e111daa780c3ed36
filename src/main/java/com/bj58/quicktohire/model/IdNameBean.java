/*
 * Id and name pair. toString quotes id only and leaves name unquoted.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class IdNameBean implements Serializable {
    public String name;
    public String id;

    @Override
    public String toString() {
        return "IdNameBean{" +
                "name=" + name +
                ", id='" + id + '\'' +
                '}';
    }
}
