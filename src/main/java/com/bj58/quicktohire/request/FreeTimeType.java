/*
 * Gson type token for a ProxyResponse holding one TimeLeftBean, used by getFreeTime.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.eventbus.TimeLeftBean;
import com.google.gson.reflect.TypeToken;

class FreeTimeType extends TypeToken<ProxyResponse<TimeLeftBean>> {
}
