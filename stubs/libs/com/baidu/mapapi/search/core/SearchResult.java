/*
 * Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu map SDK), not served: the outcome
 * of a search.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
