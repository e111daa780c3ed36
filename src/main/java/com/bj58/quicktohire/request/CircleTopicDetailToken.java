package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.CircleTopicDetail;
import com.google.gson.reflect.TypeToken;

/**
 * Description： 圈子话题详情
 */

class CircleTopicDetailToken extends TypeToken<ProxyResponse<CircleTopicDetail>> {
}
