/*
 * Serializable result pairing one topic's info with the list of its posts.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

public class CircleTopicDetail implements Serializable {
    public CircleTopicBean topicinfo;
    public List<DynamicBean> newsinfo;
}
