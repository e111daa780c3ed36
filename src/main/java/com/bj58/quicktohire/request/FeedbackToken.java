/*
 * Gson type token used by submitFeedback to parse a ProxyResponse carrying a JobBean.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobBean;
import com.google.gson.reflect.TypeToken;

class FeedbackToken extends TypeToken<ProxyResponse<JobBean>> {
}
