/*
 * Collects crash details and renders them as text: device entries become key=value lines in
 * insertion order, followed by the error text.
 */
package com.velderen.soft.vlearn.common.base.crash;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 崩溃信息：应用版本、设备信息和异常堆栈
 */
public class CrashInfo {
    public int appVersion = 0;
    public String versionName = "";
    public String packageName = "";
    public String error = "";

    /**
     * LinkedHashMap keeps entries in the order added; a repeated key overwrites the value but
     * keeps its first position.
     */
    private Map<String, String> mDeviceInfo = new LinkedHashMap<>();

    public void addDeviceInfo(String key, String value) {
        mDeviceInfo.put(key, value);
    }

    /**
     * 写入日志文件的内容：每行一项 key=value，最后是异常堆栈
     */
    public String getLogContent() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : mDeviceInfo.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        sb.append(error);
        return sb.toString();
    }
}
