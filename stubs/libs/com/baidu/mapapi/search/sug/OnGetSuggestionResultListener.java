/*
 * Stand-in for com.baidu.mapapi.search.sug.OnGetSuggestionResultListener (Baidu map SDK), not served.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
