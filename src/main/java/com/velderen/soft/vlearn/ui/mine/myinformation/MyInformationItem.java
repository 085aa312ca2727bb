/*
 * Immutable pair of a title and its detail text for one line of personal information; both are
 * fixed in the constructor and may be null.
 */
package com.velderen.soft.vlearn.ui.mine.myinformation;

/**
 * 个人信息的一行: 标题和内容
 */
public class MyInformationItem {

    private String title;
    private String detail;

    public MyInformationItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
