/*
 * Immutable share target with an icon resource id, a display title and the platform name string,
 * all set once in the constructor; id is a drawable resource, not a record key.
 */
package com.velderen.soft.vlearn.ui.mine.share;

/**
 * 分享平台: 图标、名称和 ShareSDK 平台名
 */
public class MyShareItem {

    /**
     * 图标资源id
     */
    private int id;
    private String title;
    /**
     * ShareSDK 平台名, 如 Wechat.NAME
     */
    private String type;

    public MyShareItem(int id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
