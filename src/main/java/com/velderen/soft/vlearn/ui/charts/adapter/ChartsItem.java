package com.velderen.soft.vlearn.ui.charts.adapter;

/**
 * 排名列表的一项
 */
public class ChartsItem implements ChartsImpl {
    private Long userId;
    private String userName;
    /**
     * 格式 "数值|单位"；未设置时为空串（无积分的占位项）
     */
    private String value = "";
    private String avatar;

    @Override
    public Long getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
