/*
 * Gson type token used by fetchFavorites to parse a ProxyResponse carrying a JobDetailBean list.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.JobDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FavoritesListToken extends TypeToken<ProxyResponse<List<JobDetailBean>>> {
}
