/*
 * Gson type token used by leaveChatGroup to parse a ProxyResponse carrying one ChatGroupBean.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.google.gson.reflect.TypeToken;

class LeaveChatGroupToken extends TypeToken<ProxyResponse<ChatGroupBean>> {
}
