/*
 * Gson type token used by getCityId to parse a ProxyResponse carrying a CityIdBean.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.CityIdBean;
import com.google.gson.reflect.TypeToken;

class CityIdToken extends TypeToken<ProxyResponse<CityIdBean>> {
}
