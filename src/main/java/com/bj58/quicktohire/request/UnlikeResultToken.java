package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Description：取消点赞
 */

class UnlikeResultToken extends TypeToken<ProxyResponse> {
}
