/*
 * Latest-version information returned by the server, exposed only through getters.
 */
package com.wellavia.apkandpatch.http;

import java.io.Serializable;

/**
 * 服务器返回的最新版本信息
 */
public class UpdateAppInfoVo implements Serializable {

    private String appName;
    /**
     * 版本号, 如 "1.1.5"
     */
    private String versionCode;
    /**
     * 版本说明
     */
    private String versionDesc;
    /**
     * 是否强制更新，1 为强制更新
     */
    private Integer isForce;

    public String getAppName() {
        return appName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public Integer getIsForce() {
        return isForce;
    }
}
