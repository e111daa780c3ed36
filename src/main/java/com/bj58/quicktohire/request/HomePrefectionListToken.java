/*
 * Gson type token for parsing a ProxyResponse carrying an ArrayList of HomePrefectionBean.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.HomePrefectionBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HomePrefectionListToken extends TypeToken<ProxyResponse<ArrayList<HomePrefectionBean>>> {
}
