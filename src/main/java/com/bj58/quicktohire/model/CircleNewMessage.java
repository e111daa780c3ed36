/*
 * Serializable record of one circle message, filled through public fields; DynamicListBean holds a
 * list of these as interactlist. Ids and codes are long or int, while addtime stays a string.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

public class CircleNewMessage implements Serializable {

    public String newscontent;
    public String content;
    public long topicid;
    public long newsid;
    public int type;
    public String nickname;
    public int age;
    public int sex;
    public String sexname;
    public String currentplace;
    public String currentplacename;
    public String industry;
    public String industryname;
    public List<String> newsphoto;
    public String photo;
    public String addtime;
}
