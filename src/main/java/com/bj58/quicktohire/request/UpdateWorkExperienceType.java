/*
 * Gson type token whose reply data stays an untyped Object, used by updateWorkExperience.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.google.gson.reflect.TypeToken;

class UpdateWorkExperienceType extends TypeToken<ProxyResponse<Object>> {//工作经历更新
}
