/*
 * Stand-in for com.baidu.mapapi.search.sug.SuggestionSearchOption (Baidu map SDK), not served:
 * the typed keyword and the city to search in.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String mKeyword;
    String mCity;

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }
}
