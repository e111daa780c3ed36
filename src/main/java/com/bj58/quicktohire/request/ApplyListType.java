/*
 * Gson type token, subclassed so the full generic type survives erasure, for a ProxyResponse
 * holding a list of ProcessDoingBean, used by getApplyList.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ApplyListType extends TypeToken<ProxyResponse<List<ProcessDoingBean>>> {

}
