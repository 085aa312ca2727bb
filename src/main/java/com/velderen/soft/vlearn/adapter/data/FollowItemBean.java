/*
 * Holds one card of the home page's follow section: an image address, a title and a name, each
 * exposed read-only.
 */
package com.velderen.soft.vlearn.adapter.data;

/**
 * 首页关注卡片项
 */
public class FollowItemBean {

    /**
     * 图片地址
     */
    private String images;
    /**
     * Only getters are declared, so these fields are filled from outside the class, such as by
     * JSON mapping.
     */
    private String title;
    private String name;

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
