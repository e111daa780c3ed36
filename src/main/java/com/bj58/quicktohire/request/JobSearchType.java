package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * <p>岗位查询列表</p>
 */
class JobSearchType extends TypeToken<ProxyResponse<List<JobBean>>> {
}
