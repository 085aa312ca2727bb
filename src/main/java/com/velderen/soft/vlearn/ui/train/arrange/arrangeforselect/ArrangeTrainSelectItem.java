/*
 * Holds one statistics cell, a title and a count set once in the constructor and read back through
 * getters; count is boxed and may be null.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

/**
 * 统计格子：标题和数量
 */
public class ArrangeTrainSelectItem {
    private String title;
    private Integer count;

    public ArrangeTrainSelectItem(String title, Integer count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        return count;
    }
}
