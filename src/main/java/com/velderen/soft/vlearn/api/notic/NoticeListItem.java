/*
 * Holds one notice list item: id, title, publisher, publish time and picture path.
 */
package com.velderen.soft.vlearn.api.notic;

/**
 * 公告列表项.
 */
public class NoticeListItem {

    private Long id;
    private String title;
    /**
     * 发布人
     */
    private String name;
    /**
     * 发布时间
     */
    private String publishTimes;
    /**
     * 图片地址（相对图片服务器）
     */
    private String picUrl;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Kept as the server's string; it is not parsed into a date here.
     */
    public String getPublishTimes() {
        return publishTimes;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
