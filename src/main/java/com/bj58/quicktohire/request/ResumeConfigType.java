/*
 * Gson type token for a ProxyResponse holding one ResumeConfigBean, used by getConfigItems.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ResumeConfigBean;
import com.google.gson.reflect.TypeToken;

class ResumeConfigType extends TypeToken<ProxyResponse<ResumeConfigBean>> {//简历配置
}
