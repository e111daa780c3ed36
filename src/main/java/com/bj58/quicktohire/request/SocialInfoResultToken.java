package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.SocialInfoBean;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that lets the response payload be read as a SocialInfoBean.
 */
class SocialInfoResultToken extends TypeToken<ProxyResponse<SocialInfoBean>> {
}
