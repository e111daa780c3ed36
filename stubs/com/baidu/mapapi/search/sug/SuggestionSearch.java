/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.sug.SuggestionSearch: suggests, on
 * the main looper, the places it knows (the location setting's address and city, as in the GeoCoder
 * stand-in) that contain the keyword, when the request's city is that city (with or without 市).
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        String city = System.getProperty("location.city", "北京市");
        boolean inCity = option.city == null || option.city.replaceAll("市$", "").equals(city.replaceAll("市$", ""));
        for (String place : new String[] {System.getProperty("location.address", "北京市东城区"), city}) {
            if (inCity && option.keyword != null && place.contains(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place;
                result.suggestions.add(info);
            }
        }
        result.error = result.suggestions.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }
}
