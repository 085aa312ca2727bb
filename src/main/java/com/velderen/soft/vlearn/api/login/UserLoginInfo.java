/*
 * Data object filled from the login response, which LoginApi's password, face and WeChat login
 * calls return inside HttpResult. It carries the user's identity, department, avatar URL, role
 * status, server addresses and face-entry flag.
 */
package com.velderen.soft.vlearn.api.login;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登录信息.
 */

public class UserLoginInfo {
    public static final int SYSTEM_USER = 0;
    public static final int COM_USER = 1;
    public static final int NORMAL_USER = 2;

    @SerializedName("login_time")
    private Long loginTime;
    private String name;
    /**
     * id and deptId are boxed Longs and stay null when the response omits them.
     */
    private Long id;
    @SerializedName("dept_id")
    private Long deptId;
    @SerializedName("head_pic_url")
    private String picUrl;
    /**
     * Boxed, so it is null when the key is absent; unboxing getRole_status() into an int would
     * then throw NullPointerException.
     */
    private Integer role_status;
    private Long station_id;
    private String imageServer;
    private String fileServer;
    private String red5Server;
    /**
     * Primitive, so a missing key leaves it 0 rather than null.
     */
    private int is_face_entry;

    public int getIs_face_entry() {
        return is_face_entry;
    }

    public void setIs_face_entry(int is_face_entry) {
        this.is_face_entry = is_face_entry;
    }

    public Long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Long loginTime) {
        this.loginTime = loginTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getRole_status() {
        return role_status;
    }

    public void setRole_status(Integer role_status) {
        this.role_status = role_status;
    }

    public String getImageServer() {
        return imageServer;
    }

    public void setImageServer(String imageServer) {
        this.imageServer = imageServer;
    }

    public String getFileServer() {
        return fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public String getRed5Server() {
        return red5Server;
    }

    public void setRed5Server(String red5Server) {
        this.red5Server = red5Server;
    }
}
