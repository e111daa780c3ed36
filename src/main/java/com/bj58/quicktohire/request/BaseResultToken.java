/*
 * Gson type token for parsing a raw ProxyResponse with untyped data.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.google.gson.reflect.TypeToken;

class BaseResultToken extends TypeToken<ProxyResponse> {
}
