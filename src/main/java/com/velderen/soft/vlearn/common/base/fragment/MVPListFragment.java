/*
 * Provides a base MVP fragment for paged lists shown in a SwipeRecyclerView. It keeps the current
 * page, page size and total row count, which the presenter reads and writes through the
 * RefreshView methods. After a refresh or load-more finishes, it compares the rows loaded against
 * the total to decide whether the footer offers more or says there is no more. It also swaps in
 * loading, empty and error views. bindSwipeRecycleView must be called before any of these, or the
 * completion callbacks throw and the page methods fail on a null view.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshRetryFootView;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public abstract class MVPListFragment<T extends BasePresenter> extends MVPFragment<T> implements RefreshView {

    private SwipeRecyclerView swipeRecyclerView;
    private int mCurrentPage = 1;
    private long mTotalRow = 0;
    /**
     * Fifteen rows per page unless the presenter overrides it with setPageSize or setPageParam.
     */
    private int mPageSize = 15;

    /**
     * Makes the full-area loading view appear only for the first request, not for later refreshes
     * or page loads.
     */
    private boolean mIsFirstTimeRequest = true;

    /**
     * 绑定并初始化下拉刷新列表组件
     */
    public void bindSwipeRecycleView(final SwipeRecyclerView swipeRecycleView) {
        this.swipeRecyclerView = swipeRecycleView;
        //初始化布局类型
        if (null == swipeRecycleView.getRecyclerView().getLayoutManager())
            swipeRecycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        //初始化下拉进度条颜色
        swipeRecycleView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary
                , R.color.colorPrimaryDark);
        //添加默认的FootView,用于加载失败后的重试
        swipeRecycleView.setFooterView(new RefreshRetryFootView(mContext, new RefreshRetryFootView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retrying from the footer restarts the load-more path, not a full refresh.
                swipeRecycleView.onLoadingMore();
            }
        }));
    }

    @Override
    public int getNextPage(boolean isRefresh) {
        // A refresh always restarts at page 1; otherwise it asks for the page after the last one
        // loaded, e.g. 3 after page 2.
        return isRefresh ? 1 : mCurrentPage + 1;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.mCurrentPage = currentPage;
    }

    @Override
    public long getTotalRow() {
        return mTotalRow;
    }

    @Override
    public void setTotalRow(long mTotalRow) {
        this.mTotalRow = mTotalRow;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    @Override
    public void setPageParam(long totalRow, int currentPage, int pageSize) {
        mTotalRow = totalRow;
        mCurrentPage = currentPage;
        mPageSize = pageSize;
    }


    @Override
    public void onRefreshCompleted() {
        if (swipeRecyclerView == null)
            throw new RuntimeException("请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");
        Logger.i("下拉刷新", "onRefreshCompleted()");
        swipeRecyclerView.complete();
        // Assumes the rows loaded so far equal pageSize times currentPage. With 40 rows in total
        // and 15 per page, page 2 gives 30 < 40 so more can load, while page 3 gives 45 >= 40 and
        // the footer shows there is no more. A total of 0 ends paging at once.
        if (getTotalRow() <= getPageSize() * mCurrentPage) {
            swipeRecyclerView.onNoMore("暂无更多");
        } else {
            swipeRecyclerView.onLoadingMore();
        }
    }

    @Override
    public void onLoadMoreCompleted() {
        if (swipeRecyclerView == null)
            throw new RuntimeException("请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");
        Logger.i("上拉刷新", "onLoadMoreCompleted()");
        swipeRecyclerView.complete();
        // Same end-of-list test as after a refresh.
        if (getTotalRow() <= getPageSize() * mCurrentPage) {
            swipeRecyclerView.onNoMore("暂无更多");
        } else {
            swipeRecyclerView.onLoadingMore();
        }

    }

    /**
     * 显示空列表界面的视图
     */
    @Override
    public final void showEmptyPage() {
        swipeRecyclerView.setEmptyView(getListEmptyView());
    }

    /**
     * 错误视图
     */
    @Override
    public final void showErrorPage(boolean isRefresh, String errorMessage) {
        // A failed refresh replaces the whole list area, while a failed page load keeps the loaded
        // rows and shows a tappable error in the footer.
        if (isRefresh) {
            //如果是刷新出现了错误我们就显示错误页面
            swipeRecyclerView.setEmptyView(getListErrorView(errorMessage));
        } else {
            //加载更多页显示的错误
            swipeRecyclerView.onError("加载失败，点击重试!");
        }
    }

    @Override
    public final void showPreLoadingPage(boolean isRefresh) {
        // isRefresh is not consulted; only the first call ever shows the loading view.
        if (mIsFirstTimeRequest) {
            swipeRecyclerView.setEmptyView(getListLoadingView());
            mIsFirstTimeRequest = false;
        }
    }


    /**
     * 列表错误视图
     */
    protected View getListErrorView(String message) {
        // The message is shown as a toast, not inside the error layout.
        showToast(message);
        View errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_page_error, null);
        TextView textView = (TextView) errorView.findViewById(R.id.tv_reload);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        //给错误页面的重新请求按钮设置点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the spinner on first so progress is visible, then triggers the list's
                // refresh.
                if (!swipeRecyclerView.isRefreshing()) {
                    swipeRecyclerView.setRefreshing(true);
                }
                swipeRecyclerView.onRefresh();
            }
        });

        return errorView;
    }

    /**
     * 空视图
     */
    protected View getListEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // here.
        return inflater.inflate(R.layout.layout_page_empty, null);
    }

    /**
     * 加载中视图
     */
    protected View getListLoadingView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.layout_page_preloading, null);
    }
}
