/*
 * Plain mutable holder for one row of the personal page, a drawable resource id and a title, with
 * no checks, so the id stays 0 and the title null until set.
 */
package com.velderen.soft.vlearn.ui.mine;

/**
 * "我的"页面的一行: 图标和标题
 */
public class MyTitleItem {

    private int drawableId;
    private String titleName;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
