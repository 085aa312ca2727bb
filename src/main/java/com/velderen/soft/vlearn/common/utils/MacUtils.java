/*
 * Scans network interfaces for a hardware address, preferring wlan0 and otherwise keeping the
 * first one found. The address is formatted as colon-separated lowercase hex.
 */
package com.velderen.soft.vlearn.common.utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 设备MAC地址
 */
public class MacUtils {

    /**
     * 取第一个有硬件地址的网卡(优先wlan0)，格式如 "a1:b2:c3:d4:e5:f6"，取不到时返回 "02:00:00:00:00:00"
     */
    public static String getMacAddr() {
        String mac = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                // Interfaces without a hardware address are skipped.
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    sb.append(String.format("%02x:", b & 0xff));
                }
                // Drops the trailing colon the loop leaves, so six bytes give 17 characters.
                sb.deleteCharAt(sb.length() - 1);
                // wlan0 is returned at once even when another interface was found earlier.
                if ("wlan0".equalsIgnoreCase(ni.getName())) {
                    return sb.toString();
                }
                if (mac == null) {
                    mac = sb.toString();
                }
            }
        } catch (SocketException e) {
            Logger.e("MacUtils", e.getMessage(), e);
        }
        // The same fixed fallback is returned whether enumeration failed or no interface had an
        // address.
        return mac != null ? mac : "02:00:00:00:00:00";
    }
}
