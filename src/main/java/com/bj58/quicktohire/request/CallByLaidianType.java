package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.LaidianBean;
import com.google.gson.reflect.TypeToken;

/**
 * <p>电话来电</p>
 */
class CallByLaidianType extends TypeToken<ProxyResponse<LaidianBean>> {
}
