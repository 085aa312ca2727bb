package com.velderen.soft.vlearn.common.refresh;

import com.velderen.soft.vlearn.common.mvp.BaseView;

/**
 * 刷新_列表-RefreshtRecyclerView 的 Activity Fragment 继承此接口
 * <p/>
 */
public interface RefreshView extends BaseView {

    /**
     * 刷新成功完成.
     * 请求服务器结束 且  数据填充完成
     */
    void onRefreshCompleted();

    /**
     * 加载更多完成.
     * 请求服务器结束 且  数据填充完成
     */
    void onLoadMoreCompleted();

    /**
     * isRefresh mirrors the flag given to RefreshSubscribe, so a failed refresh can be told from a
     * failed load-more.
     */
    void showErrorPage(boolean isRefresh, String message);

    /**
     * Called for a null result and for a paged result with an empty list.
     */
    void showEmptyPage();

    void showPreLoadingPage(boolean isRefresh);

    /**
     * 返回分页参数
     */
    int getPageSize();

    void setPageSize(int pageSize);

    long getTotalRow();

    void setTotalRow(long totalRow);
    void setCurrentPage(int currentPage);

    /**
     * 获得下一页的位置
     */
    public int getNextPage(boolean action);

    /**
     * 设置翻页参数
     * @param totalRow
     * @param currentPage
     * @param pageSize
     */
    public void setPageParam(long totalRow, int currentPage, int pageSize);

}
