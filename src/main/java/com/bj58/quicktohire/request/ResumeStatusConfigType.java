/*
 * Gson type token for a ProxyResponse holding one ResumeConfigBean, used by getWorkStatus.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ResumeConfigBean;
import com.google.gson.reflect.TypeToken;

class ResumeStatusConfigType extends TypeToken<ProxyResponse<ResumeConfigBean>> {//简历工作状态配置
}
