/*
 * Reads and updates the resume: the resume itself, its configuration items and work status,
 * province and city lists, basic info, job intent and work experience. Every method posts the
 * caller's map to an AppConfig URL with an action name and a reply TypeToken. onResult forwards
 * matching actions with code 100. The switch has no default, so an action outside its cases
 * produces no result at all.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

public class ResumeApi extends BaseProxy {

    public ResumeApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        // Grouped cases share one body, but each still passes its own action to postCodeResult, so
        // "getProvinceCity" and "getCityArea" stay distinguishable.
        switch (action) {
            case "getResume":
                //简历
                postCodeResult(action, 100, data);
                break;
            case "getConfigItems":
            case "getWorkStatus":
                //简历配置项
                postCodeResult(action, 100, data);
                break;
            case "getProvinceCity":
            case "getCityArea":
                //城市，区
                postCodeResult(action, 100, data);
                break;
            case "updateCreateBasicInfo":
            case "updateAlterBasicInfo":
                //简历更新
                postCodeResult(action, 100, data);
                break;
            case "updateCreateJobIntent":
            case "updateAlterJobIntent":
                //简历求职意向更新
                postCodeResult(action, 100, data);
                break;
            case "getWorkExperience":
                //获取工作经历
                postCodeResult(action, 100, data);
                break;
            case "updateWorkExperience":
                //更新工作经历
                postCodeResult(action, 100, data);
                break;

        }
    }

    public void getResume(Map<String, String> param) {
        post(context, AppConfig.RESUME_URL, null, param, "getResume",
                new ResumeType());
    }

    /**
     * 获取简历配置项
     *
     * @param params
     */
    public void getConfigItems(Map<String, String> params) {
        post(context, AppConfig.RESUME_CONFIG_URL, null, params,
                "getConfigItems", new ResumeConfigType());
    }

    /**
     * 获取工作状态
     *
     * @param params
     */
    public void getWorkStatus(Map<String, String> params) {
        // This uses the same RESUME_CONFIG_URL as getConfigItems. Only the action name and the
        // token class tell the two replies apart, and both parse as ResumeConfigBean.
        post(context, AppConfig.RESUME_CONFIG_URL, null, params,
                "getWorkStatus", new ResumeStatusConfigType());
    }

    /**
     * 获取省市
     *
     * @param param
     */
    public void getProvinceCity(Map<String, String> param) {
        post(context, AppConfig.PROVINCE_CITY_URL, null, param, "getProvinceCity",
                new ProvinceCityType());
    }

    /**
     * 获取市区
     *
     * @param param
     */
    public void getCityArea(Map<String, String> param) {
        post(context, AppConfig.CITY_AREA_URL, null, param, "getCityArea", new CityAreaType());
    }

    /**
     * 修改或创建基本信息
     *
     * @param param
     * @param field
     */
    public void updateBasicInfo(Map<String, String> param, String field) {

        // The action is the caller's field value. Only "updateCreateBasicInfo" and
        // "updateAlterBasicInfo" reach a case, so a different string such as "updateBasicInfo"
        // leaves the reply unposted.
        post(context, AppConfig.RESUME_UPDATE_URL, null, param, field,
                new ResumeUpdateType());
    }

    /**
     * 修改或创建求职意向
     *
     * @param param
     * @param field
     */
    public void updateJobIntent(Map<String, String> param, String field) {
        // This shares RESUME_UPDATE_URL with updateBasicInfo. The field must be
        // "updateCreateJobIntent" or "updateAlterJobIntent" for onResult to post the reply, which
        // parses as ResumeBean.
        post(context, AppConfig.RESUME_UPDATE_URL, null, param, field,
                new ResumeJobIntentType());
    }

    /**
     * 获取工作经历
     *
     * @param param
     */
    public void getWorkExperience(Map<String, String> param) {
        post(context, AppConfig.WORK_EXPERIENCE_URL, null, param, "getWorkExperience",
                new WorkExperienceType());
    }

    /**
     * 更新工作经历
     *
     * @param param
     */
    public void updateWorkExperience(Map<String, String> param) {
        // The reply data is parsed as a plain Object, because UpdateWorkExperienceType declares
        // ProxyResponse<Object>.
        post(context, AppConfig.WORK_EXPERIENCE_UPDATE_URL, null, param, "updateWorkExperience",
                new UpdateWorkExperienceType());
    }
}
