/*
 * Gson type token that captures the full generic type ProxyResponse<JobDetailBean>, so
 * MiPushJobCallback can deserialize job-detail replies without losing the element type.
 */
package com.bj58.quicktohire.component.mipush;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobDetailBean;
import com.google.gson.reflect.TypeToken;

class JobDetailTypeToken extends TypeToken<ProxyResponse<JobDetailBean>> {
    final MiPushJobCallback callback;

    JobDetailTypeToken(MiPushJobCallback callback) {
        this.callback = callback;
    }

}
