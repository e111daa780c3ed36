package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.DynamicListBean;
import com.google.gson.reflect.TypeToken;

/**
 * Description：动态列表
 */

class DynamicListToken extends TypeToken<ProxyResponse<DynamicListBean>> {
}
