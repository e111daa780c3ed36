/*
 * Name, picture and link for one banner slide, read straight from public fields.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

/**
 * 小编推荐的轮播图的bean类
 */
public class HomeBannerBean implements Serializable {
    public String name;
    public String pic;
    public String url;
}
