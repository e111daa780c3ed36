/*
 * Gson type token for a ProxyResponse holding a list of CityListBean, used by getProvinceCity.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.CityListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProvinceCityType extends TypeToken<ProxyResponse<List<CityListBean>>> {//省市
}
