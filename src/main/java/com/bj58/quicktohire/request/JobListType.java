package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.NewJobListBean;
import com.google.gson.reflect.TypeToken;

/**
 * <p>岗位查询列表</p>
 */
class JobListType extends TypeToken<ProxyResponse<NewJobListBean>> {
}
