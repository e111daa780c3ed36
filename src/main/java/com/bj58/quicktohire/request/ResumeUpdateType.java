/*
 * Gson type token for a ProxyResponse holding one ResumeBean, used by updateBasicInfo.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ResumeBean;
import com.google.gson.reflect.TypeToken;

class ResumeUpdateType extends TypeToken<ProxyResponse<ResumeBean>> {//基础信息修改
}
