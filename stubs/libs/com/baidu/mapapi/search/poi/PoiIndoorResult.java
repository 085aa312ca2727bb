/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu map SDK), not served. The app
 * asks for no indoor search, so the stand-in's PoiSearch never delivers one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
