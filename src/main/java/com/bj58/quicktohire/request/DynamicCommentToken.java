package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.DynamicCommentBean;
import com.google.gson.reflect.TypeToken;

/**
 * Description： 动态详情
 */

class DynamicCommentToken extends TypeToken<ProxyResponse<DynamicCommentBean>> {
}
