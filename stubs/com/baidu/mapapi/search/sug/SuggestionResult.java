/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.sug.SuggestionResult.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    /**
     * Holds only the key, unlike the SDK's suggestion entry, which also carries city, district,
     * location and uid.
     */
    public static class SuggestionInfo {
        public String key;
    }

    final List<SuggestionInfo> suggestions = new ArrayList<SuggestionInfo>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
