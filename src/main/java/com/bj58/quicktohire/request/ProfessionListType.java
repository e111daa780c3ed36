/*
 * Gson type token for a ProxyResponse holding a list of IdNameBean, used by getProfessionList.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.IdNameBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProfessionListType extends TypeToken<ProxyResponse<List<IdNameBean>>> {
}
