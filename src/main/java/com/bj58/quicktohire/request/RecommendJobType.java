/*
 * Gson type token for a ProxyResponse holding a list of JobBean, used by getRecommendJobList.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecommendJobType extends TypeToken<ProxyResponse<List<JobBean>>> {
}
