package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

/**
 * Counts are ints, so a missing value reads as 0, not null.
 */
public class CircleTopicBean implements Serializable {
    /**
     * 话题简介
     */
    public String content;

    /**
     * 话题id
     */
    public long id;

    /**
     * 话题图片
     */
    public List<String> pic;
    /**
     * 0：普通类(默认)。1: 文本消息  2：展示  3:url
     */
    public int type;

    /**
     * url 里面是链接，当type为3时使用
     */
    public String url;
    /**
     * 话题名称
     */
    public String name;

    /**
     * 运营配置图，当type为1，2时使用
     */
    public String operpic;

    /**
     * 动态参与数量
     */
    public int participationnum;
    /**
     * 浏览数量
     */
    public int scannum;
}
