/*
 * Gson type token for a ProxyResponse holding a list of NewCateListBean, used by getCateList.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.NewCateListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CateListType extends TypeToken<ProxyResponse<List<NewCateListBean>>> {
}
