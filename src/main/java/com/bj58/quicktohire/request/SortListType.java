package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.SortListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * <p>筛选排序列表StType</p>
 */
class SortListType extends TypeToken<ProxyResponse<List<SortListBean>>> {
}
