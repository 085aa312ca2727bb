/*
 * Pairs a list item with a checked flag for use in selectable lists.
 */
package com.velderen.soft.vlearn.adapter;

/**
 * 可选中的条目
 */

public class CheckableItem<T> {

    /** 条目 */
    private T item;

    /** 是否选中 */
    private Boolean isChecked;

    /**
     * isChecked is a boxed Boolean and may be null, so callers that unbox getChecked() must handle
     * null.
     */
    public CheckableItem(T item, Boolean isChecked) {
        this.item = item;
        this.isChecked = isChecked;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
