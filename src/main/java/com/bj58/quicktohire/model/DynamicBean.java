package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

/**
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
 */

public class DynamicBean implements Serializable {

  /**
   * id, topicid, sex, age and likenum are numeric and islike is boolean, while the sample sends
   * all of them as strings. Gson converts such text, for example "3" to 3 and "true" to true.
   */
  public long id;//动态id
  public String userid;//用户id
  public String userphoto;//用户头像
  public long topicid;//话题id
  public String topicname;//话题名称
  public String nickname;//	用户昵称
  public int sex;	//用户性别
  public String sexname;//性别名称
  public int age;//年龄
  public String currentplace;//所在工作地
  public String currentplacename;//所在工作地名称
  public String industry;//所在行业
  public String industryname;//所在行业名称
  public boolean islike;//赞的boolean		true：赞过 false：没赞过
  public int likenum;//点赞数量
  public String content;//发表的内容
  /**
   * These three counters stay as text, unlike likenum.
   */
  public String commentnum;//评论数量
  public String sharenum;//	分享次数
  public String scannum;//浏览量
  /**
   * Time and distance are kept as the server's text and are not parsed.
   */
  public String addtime;//时间
  public String dist;//距离

  //传多张图片用，数组
  public List<String> photo;
}
