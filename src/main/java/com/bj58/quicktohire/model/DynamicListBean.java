package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * {
 * "code": "0",
 * "data": {
 * "thistime": "1", //上次获取的时间
 * "pcount": "1", //总数
 * "list": [
 * {
 * "id": "1", //id 参与动态的id
 * "userid": "", //用户id
 * "userphoto": "", //用户头像
 * "topicid": "7", //话题id
 * "topicname": "我", //话题名称
 * "nickname": "", //用户昵称
 * "sex": "1",//用户性别
 * "sexname": "男", //性别名称
 * "age": "20",//年龄
 * "currentplace": "13", //所在工作地
 * "currentplacename": "北京海淀", //所在工作地名称
 * "industry": "30", //所在行业
 * "industryname": "IT/互联网", //所在行业名称
 * "islike": "true", //赞的boolean   true：赞过   false：没赞过
 * "likenum": "3", //点赞数量
 * "content": "要不要看看妹', //发表的内容
 * "commentnum": "2", //评论数量
 * "sharenum": "0", //分享次数
 * "scannum": "13", //浏览量
 * "addtime": "2015/4/9", //时间
 * “dist”："0.33",  //距离
 * "photo": [] //传多张图片用，数组。
 * }
 * ]
 * }
 */
public class DynamicListBean implements Serializable {

    /**
     * Filled from the JSON key "list", not from the field name.
     */
    @SerializedName("list")
    public List<DynamicBean> dynamicList;

    public String thistime;//上次获取动态的时间戳
    /**
     * pcount is an int here, although the sample sends it as text.
     */
    public int pcount;//总数
    /**
     * interactlist does not appear in the sample above, so it may stay null.
     */
    public List<CircleNewMessage> interactlist;
}
