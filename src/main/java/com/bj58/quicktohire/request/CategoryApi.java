/*
 * Fetches job categories, sort options and job search results, each by posting the caller's map to
 * its own AppConfig URL. Each request method tags the call with an action name and a TypeToken for
 * the reply, and onResult has cases for those same three names, forwarding the data with code 100.
 * The switch has no default, so an action outside the three cases is not posted.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * <p> 获取职位类目接口 </p>
 */
public class CategoryApi extends BaseProxy {
    public CategoryApi(Handler handler, Context context) {
        super(handler, context);
    }


    @Override
    protected void onResult(String action, Object data) {
        switch (action) {
            case "getSortList":
                //获取筛选项
                postCodeResult(action, 100, data);
                break;

            case "getJobList":
                //搜索岗位列表
                postCodeResult(action, 100, data);
                break;
            case "getCateList":
                //获取类目
                postCodeResult(action, 100, data);
                break;
        }
    }

    /**
     * 获取类目
     *
     * @param params
     */

    public void getCateList(Map<String, String> params) {
        post(context, AppConfig.CATE_LIST_URL, null, params, "getCateList",
                new CateListType());
    }

    /**
     * 获取排序列表
     *
     * @param params
     */
    public void getSortList(Map<String, String> params) {
        post(context, AppConfig.SORT_LIST_URL, null, params, "getSortList",
                new SortListType());
    }


    /**
     * 获取工作岗位列表
     *
     * @param params
     */
    public void getJobList(Map<String, String> params) {
        // Unlike the category and sort calls, this reply parses as a single NewJobListBean object
        // through JobListType, not as a list.
        post(context, AppConfig.JOB_LIST_URL, null, params, "getJobList", new JobListType());
    }

}
