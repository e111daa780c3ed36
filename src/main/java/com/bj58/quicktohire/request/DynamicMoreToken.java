package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.eventbus.DynamicMore;
import com.google.gson.reflect.TypeToken;

/**
 * Description：热点动态更多
 */

class DynamicMoreToken extends TypeToken<ProxyResponse<DynamicMore>> {
}
