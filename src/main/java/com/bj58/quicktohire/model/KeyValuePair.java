/*
 * Holds one public, mutable string key and its string value.
 */
package com.bj58.quicktohire.model;

public class KeyValuePair {

    public String key;
    public String value;

}
