package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.CircleTopicBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description： 圈子 banner
 */

class CircleBannerToken extends TypeToken<ProxyResponse<List<CircleTopicBean>>> {
}
