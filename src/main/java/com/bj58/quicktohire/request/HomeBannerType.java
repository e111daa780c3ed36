package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.HomeBannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * <p>首页轮播图</p>
 */
class HomeBannerType extends TypeToken<ProxyResponse<ArrayList<HomeBannerBean>>> {
}
