/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.sug.SuggestionSearch: holds the
 * listener; the app never asks for suggestions, so it never answers.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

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
}
