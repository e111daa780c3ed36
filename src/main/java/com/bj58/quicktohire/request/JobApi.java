/*
 * Job list calls: search, detail, favorites, interested jobs and recommendations. Most methods
 * start from a fresh base parameter map in the params field. They add the caller's string under
 * "par" after passing it through CommonUtils.encryptBase64, then post the map to an AppConfig URL
 * with an action name and a reply TypeToken. onResult forwards every action with code 100, and
 * getRecommendJobList is the only method that posts the caller's map as given. The static
 * sessionFlag and pageNo hold values shared by every JobApi instance and are set and read through
 * plain accessors.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

/**
 * <p>获取岗位列表的一些Api</p>
 */
public class JobApi extends BaseProxy {
    /**
     * Each encoding method rebuilds this map before using it, so a later call replaces the map of
     * an earlier one. It is read only in the method that just filled it.
     */
    private Map<String, String> params;
    /**
     * Static, so a value set through one instance is seen by every other instance; it starts as
     * false.
     */
    private static boolean sessionFlag = false;
    /**
     * Static like sessionFlag, so all instances read and write a single page number; it starts at
     * 1.
     */
    private static int pageNo = 1;

    public JobApi(Handler handler, Context context) {
        super(handler, context);
    }

    /**
     * 获取岗位列表
     *
     * @param action
     * @param par
     */
    public void requestJobs(String action, String par) {
        /**
         * 搜索参数
         * ***/
        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        // If encoding throws, the stack trace is printed and the request is still posted, only
        // without a "par" entry.
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller chooses the action. onResult has cases for "getJobListOnce" and
        // "getJobListMore" and forwards both the same way, and the reply parses as a list of
        // JobBean.
        post(context, AppConfig.JOB_SEARCH_URL, null, params, action, new JobSearchType());
    }

    @Override
    protected void onResult(String action, Object data) {

        // Every case, and the default, posts the same way, so the switch only labels the actions;
        // a new action is forwarded even without its own case.
        switch (action) {
            case "getJobListOnce":
                // 岗位列表
                postCodeResult(action, 100, data);
                break;
            case "getJobListMore":
                // 岗位列表
                postCodeResult(action, 100, data);
                break;
            case "getJobDetail":
                // 岗位详情
                postCodeResult(action, 100, data);
                break;
            case "getFavorJobList":
                // 岗位收藏
                postCodeResult(action, 100, data);
                break;
            case "setFavorJob":
                // 岗位收藏
                postCodeResult(action, 100, data);
                break;
            case "getRequestJobList":
                // 感兴趣岗位
                postCodeResult(action, 100, data);
                break;
            case "setRequestJob":
                // 感兴趣岗位
                postCodeResult(action, 100, data);
                break;
            default:
                postCodeResult(action, 100, data);
                break;
        }

    }

    /**
     * 获取单条岗位数据
     *
     * @param par
     */
    public void getJobDetail(String par) {

        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply is a single JobDetailBean, not a list.
        post(context, AppConfig.JOB_DETAIL_URL, null, params, "getJobDetail",
                new JobDetailType());
    }

    /**
     * 设置收藏岗位
     *
     * @param par 参数
     */

    public void setFavorJob(String par) {
        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both setting a favorite and getting the favorite list parse their replies as a list of
        // JobListBean.
        post(context, AppConfig.FAVOR_SET_URL, null, params, "setFavorJob", new FavorSetType());
    }

    /**
     * 获取收藏列表
     *
     * @param par
     */

    public void getFavorJobList(String par) {
        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        post(context, AppConfig.FAVOR_LIST_URL, null, params, "getFavorJobList",
                new FavorListType());

    }

    /**
     * 感兴趣岗位设置
     *
     * @param par
     */
    public void setRequestJob(String par) {
        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This follows the same encoding path as the favorite calls, and the reply is a list of
        // JobListBean through RequestSetType.
        post(context, AppConfig.REQUEST_JOB_SET_URL, null, params, "setRequestJob",
                new RequestSetType());
    }

    /**
     * 感兴趣岗位列表获取
     *
     * @param par
     */
    public void getRequestJobList(String par) {
        params = RequestParams.getBaseParams();

        String encodeSearchInfo = "";
        try {
            encodeSearchInfo = CommonUtils.encryptBase64(par);
            params.put("par", encodeSearchInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        post(context, AppConfig.REQUEST_JOB_LIST_URL, null, params, "getRequestJobList",
                new RequestListType());
    }

    public void setSessionFlag(boolean isSession) {
        sessionFlag = isSession;
    }

    public boolean getSessionFlag() {
        return sessionFlag;
    }

    /**
     * The static field is written through the class name because the parameter shadows it, and the
     * value is shared across instances.
     */
    public void setPageNo(int pageNo) {
        JobApi.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * 推荐岗位接口
     *
     * @param paramsMap
     */
    public void getRecommendJobList(Map<String, String> paramsMap) {
        // No base parameters and no "par" entry are added here. "getRecommendJobList" has no case
        // of its own and goes through onResult's default.
        post(context, AppConfig.RECOMMEND_JOB_LIST_URL, null, paramsMap, "getRecommendJobList", new RecommendJobType());
    }
}
