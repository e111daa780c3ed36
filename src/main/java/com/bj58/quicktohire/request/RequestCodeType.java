/*
 * Gson type token for a ProxyResponse holding one PhoneCode, used by requestVerifyCode.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.PhoneCode;
import com.google.gson.reflect.TypeToken;

class RequestCodeType extends TypeToken<ProxyResponse<PhoneCode>> {
}
