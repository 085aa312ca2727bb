/*
 * Turns raw network error text into short Chinese messages for users, and returns any other text,
 * null or empty input unchanged.
 */
package com.velderen.soft.httplibrary.http;

import android.text.TextUtils;

public class HttpCodeUtils {

    /**
     * The checks run in order, so a timeout message that also contains 404 still becomes 连接超时
     * (connection timed out). The connect check ignores case, so "Failed to connect to host"
     * becomes 无法连接到服务器 (cannot reach the server).
     */
    public static String getStupidReadMsg(String errorMsg) {
        String msg = errorMsg;
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("SocketTimeoutException")) {
                msg = "连接超时";
            } else if (msg.contains("404") || msg.contains("504")) {// 404表示服务器动了，504表示服务器挂了
                msg = "无法连接到服务器";
            } else {
                // 处理 Failed to connect to ip+端口
                String lowerCaseMsg = msg.toLowerCase();
                if (lowerCaseMsg.contains("failed to connect to")) {
                    msg = "无法连接到服务器";
                }
            }
        }
        return msg;
    }


}
