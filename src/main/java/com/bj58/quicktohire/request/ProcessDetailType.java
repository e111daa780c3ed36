package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.google.gson.reflect.TypeToken;

/**
 * Parses a response whose data is one ProcessDoingBean.
 */
class ProcessDetailType extends TypeToken<ProxyResponse<ProcessDoingBean>> {

}
