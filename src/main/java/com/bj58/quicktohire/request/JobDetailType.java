/*
 * Gson type token for a ProxyResponse holding one JobDetailBean, used by getJobDetail.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobDetailBean;
import com.google.gson.reflect.TypeToken;

class JobDetailType extends TypeToken<ProxyResponse<JobDetailBean>> {
}
