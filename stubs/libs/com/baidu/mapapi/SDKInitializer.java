/*
 * Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK), not served. The stand-in map has
 * no native engine and no key to check, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
