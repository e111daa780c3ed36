/*
 * Name and id pair. toString wraps id in quotes but prints name bare.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class CityIdBean implements Serializable {
    public String name;
    public String id;

    @Override
    public String toString() {
        return "CityIdBean{" +
                "name=" + name +
                ", id='" + id + '\'' +
                '}';
    }
}
