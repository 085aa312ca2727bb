/*
 * Holds one page of a paged list returned by the server: the items of the current page plus the
 * numbers needed to page through the rest. The setters and getters are plain field access, and
 * getTotal gives an int view of totalRow.
 */
package com.velderen.soft.httplibrary.bean;

import java.util.List;

/**
 * 分页数据
 */
public class HttpPager<T> {

    /** 当前页数据 */
    private List<T> list;
    /** 总条数 */
    private long totalRow;
    /** 当前页, 从1开始 */
    private int currentPage;
    /** 每页条数 */
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(long totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Narrows totalRow to int with a plain cast, so only counts up to Integer.MAX_VALUE come back
     * unchanged; use getTotalRow for the full long value.
     */
    public int getTotal() {
        return (int) totalRow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
