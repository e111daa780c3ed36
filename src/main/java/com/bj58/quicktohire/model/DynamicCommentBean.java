package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

/**
 * {
 * "code": "0",
 * "data": {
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
 * "photo": [], //传多张图片用，数组。
 * "interact": [ //动态评论列表。id和type为后面参与回复的参数
 * {
 * "id": "1", //回复他的评论id
 * "content": "你说的对", //评论内容
 * "nickname": "", //昵称
 * "addtime": "2015/4/9" //时间
 * }
 * ]
 * }
 */

public class DynamicCommentBean implements Serializable {
    /**
     * This is the same post shape as DynamicBean, but every scalar is a String. islike must be
     * compared as the text "true", and numbers must be parsed before use.
     */
    public String dist;
    public String id;
    public String userid;
    public String userphoto;
    public String topicid;
    public String topicname;
    public String nickname;
    public String sex;
    public String sexname;
    public String age;
    public String currentplace;
    public String currentplacename;
    public String industry;
    public String industryname;
    public String islike;
    public String likenum;
    public String content;
    public String commentnum;
    public String sharenum;
    public String scannum;
    public List<String> photo;//如果没有photo就是0个
    public String addtime;
    /**
     * Holds the comments shown under the post.
     */
    public List<CommentBean> interact;//如果没有就是0个
}
