/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.sug.SuggestionSearchOption: the
 * keyword and city of a suggestion request.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
