/*
 * Gson type token for a ProxyResponse holding a list of WorkExperienceBean, used by
 * getWorkExperience.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.WorkExperienceBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WorkExperienceType extends TypeToken<ProxyResponse<List<WorkExperienceBean>>> {//工作经历
}
