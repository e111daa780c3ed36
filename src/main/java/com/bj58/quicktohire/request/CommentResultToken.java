package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Description： 评论
 */

class CommentResultToken extends TypeToken<ProxyResponse> {
}
