/*
 * Gson type token for a ProxyResponse holding one ResumeBean, used by updateJobIntent.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ResumeBean;
import com.google.gson.reflect.TypeToken;

class ResumeJobIntentType extends TypeToken<ProxyResponse<ResumeBean>> {//求职意向修改
}
