/*
 * Stacks a RecyclerView and an empty-view container inside a SwipeRefreshLayout, and wraps the
 * caller's adapter in FooterAdapter, which appends one footer row holding mFooterView whenever
 * there is data. A pull reaches OnLoadListener.onRefresh through onRefresh. Loading more comes
 * from checkLoadMore, which runs posted after each scroll and after onLoadingMore, and calls
 * onLoadMore once the footer row is laid out. mState and mIsLoadingMore gate that call: once
 * onLoadMore fires, no further call happens until complete, onError or onRefresh clears the flag,
 * and only the load-more state allows it. An observer on the inner adapter forwards its changes
 * and toggles the empty view.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velderen.soft.vlearn.common.widget.recycle.footer.SimpleFooterView;

/**
 * 下拉刷新、上拉加载更多的列表。
 * 列表底部是FooterView，滑到底部且处于可加载状态时回调OnLoadListener.onLoadMore()；
 * 数据为空时显示setEmptyView()设置的视图。
 */
public class SwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Footer states; only STATE_LOAD_MORE lets checkLoadMore request a page.
     */
    private static final int STATE_LOAD_MORE = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_ERROR = 2;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyContainer;
    private SimpleFooterView mFooterView;
    private FooterAdapter mFooterAdapter;
    private OnLoadListener mOnLoadListener;

    /**
     * Starts in the load-more state, matching the footer's initial onLoadingMore call in the
     * constructor.
     */
    private int mState = STATE_LOAD_MORE;
    /**
     * Set when onLoadMore is dispatched, so further scrolling does not request the same page
     * again.
     */
    private boolean mIsLoadingMore = false;

    /**
     * A single Runnable instance lets postCheckLoadMore remove a pending copy before posting,
     * which merges a burst of scroll callbacks into one check.
     */
    private final Runnable mCheckLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        // Default manager. A GridLayoutManager only gets the full-width footer if it is set before
        // setAdapter, because the span lookup is installed in
        // FooterAdapter.onAttachedToRecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mEmptyContainer = new FrameLayout(context);
        // Stays hidden until updateEmptyView finds no data and an empty view has been set.
        mEmptyContainer.setVisibility(GONE);

        // The list and the empty container are stacked in one frame, so the refresh layout has a
        // single content child.
        FrameLayout content = new FrameLayout(context);
        content.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mEmptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(this);
        // 列表未滑到顶部时不触发下拉刷新
        mRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // While the empty view shows, this returns false, so a pull can always refresh.
                // Otherwise a pull starts only when the list cannot scroll further up.
                return mEmptyContainer.getVisibility() != VISIBLE && mRecyclerView.canScrollVertically(-1);
            }
        });
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFooterView = new SimpleFooterView(context);
        // The default footer starts in the loading look, in line with mState.
        mFooterView.onLoadingMore();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 可能在布局过程中回调，延后检查
                postCheckLoadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /**
     * Every call wraps the adapter in a new FooterAdapter, which registers a new observer on it.
     * Loading more cannot start before this call, because checkLoadMore needs mFooterAdapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mFooterAdapter = new FooterAdapter(adapter);
        mRecyclerView.setAdapter(mFooterAdapter);
        updateEmptyView();
    }

    /**
     * 设置底部视图，替换默认的SimpleFooterView
     */
    public void setFooterView(SimpleFooterView footerView) {
        // The full notify rebinds the footer row, and the bind step swaps the new view into the
        // row's container and drops the old one.
        mFooterView = footerView;
        mState = STATE_LOAD_MORE;
        footerView.onLoadingMore();
        if (mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 数据为空时显示的视图
     */
    public void setEmptyView(View emptyView) {
        // Only one empty view is kept. A view that already has a parent is detached first, since a
        // view can have only one parent. Passing null clears the container, which keeps it hidden.
        mEmptyContainer.removeAllViews();
        if (emptyView != null) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mEmptyContainer.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    /**
     * 刷新：下拉时由SwipeRefreshLayout回调，也可直接调用
     */
    @Override
    public void onRefresh() {
        // Clears the load-more flag so that the next page can be requested again after the
        // refresh.
        mIsLoadingMore = false;
        if (mOnLoadListener != null) {
            mOnLoadListener.onRefresh();
        }
    }

    /**
     * 本次刷新或加载结束
     */
    public void complete() {
        // Ends either kind of request. No check is posted here, so a further page is requested
        // only after the next scroll or onLoadingMore.
        mRefreshLayout.setRefreshing(false);
        mIsLoadingMore = false;
    }

    /**
     * 还有更多数据：底部显示加载中，滑到底部(或底部已可见)时加载下一页
     */
    public void onLoadingMore() {
        mState = STATE_LOAD_MORE;
        mFooterView.onLoadingMore();
        // The posted check covers a footer that is already on screen without any scrolling, as
        // with a short first page.
        postCheckLoadMore();
    }

    /**
     * 没有更多数据，不再加载
     */
    public void onNoMore(CharSequence message) {
        // mIsLoadingMore is left as is; automatic loading stays off until onLoadingMore restores
        // STATE_LOAD_MORE.
        mState = STATE_NO_MORE;
        mFooterView.onNoMore(message);
    }

    /**
     * 加载出错，停止自动加载，等待重试
     */
    public void onError(CharSequence message) {
        mState = STATE_ERROR;
        // Clears the flag, but STATE_ERROR still blocks checkLoadMore until onLoadingMore is
        // called to retry.
        mIsLoadingMore = false;
        mFooterView.onError(message);
    }

    private void postCheckLoadMore() {
        // Remove-then-post keeps at most one pending check, and it runs after the current scroll
        // or layout callback has returned.
        removeCallbacks(mCheckLoadMore);
        post(mCheckLoadMore);
    }

    private void checkLoadMore() {
        // Bails out with no listener or adapter, outside the load-more state, while a page or a
        // refresh is in flight, or with no data, when there is no footer row either.
        if (mOnLoadListener == null || mFooterAdapter == null || mState != STATE_LOAD_MORE
                || mIsLoadingMore || mRefreshLayout.isRefreshing() || mFooterAdapter.getInnerCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        // Adapter position of the last attached child. Example: 20 data items give 21 rows, and
        // the check passes once position 20, the footer, is attached.
        int lastPosition = manager.getPosition(manager.getChildAt(manager.getChildCount() - 1));
        if (lastPosition >= mFooterAdapter.getItemCount() - 1) {
            mIsLoadingMore = true;
            mOnLoadListener.onLoadMore();
        }
    }

    private void updateEmptyView() {
        // The empty view shows only when there is no data and an empty view has been supplied;
        // otherwise the list stays visible.
        boolean empty = mFooterAdapter == null || mFooterAdapter.getInnerCount() == 0;
        mEmptyContainer.setVisibility(empty && mEmptyContainer.getChildCount() > 0 ? VISIBLE : GONE);
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 在原Adapter末尾加上FooterView，数据为空时不显示Footer
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Footer view type. An inner adapter that returns this same value would have its row
         * treated as the footer.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        private RecyclerView.Adapter mInner;

        FooterAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            // Range changes pass straight through because the footer comes after all data.
            // Inserts, removals and moves use a full refresh, since going to or from empty adds or
            // drops the footer row.
            mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    updateEmptyView();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // 由空变为非空时Footer一并出现，整体刷新
                    notifyDataSetChanged();
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // A removal can empty the list, which drops the footer and may show the empty
                    // view.
                    notifyDataSetChanged();
                    updateEmptyView();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int getInnerCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            int count = mInner.getItemCount();
            // One extra row only when data exists: 0 stays 0, and 5 becomes 6.
            return count == 0 ? 0 : count + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The row at index inner count, the last one, is the footer; earlier positions map
            // one-to-one onto the inner adapter.
            return position == mInner.getItemCount() ? TYPE_FOOTER : mInner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // Each footer holder gets its own empty container; the single mFooterView is moved
                // into it on bind.
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(container) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                // FooterView只有一个，放入当前的容器中
                FrameLayout container = (FrameLayout) holder.itemView;
                // mFooterView is one view, so if another container holds it, it is removed from
                // there before being added to this one.
                if (mFooterView.getParent() != container) {
                    if (mFooterView.getParent() != null) {
                        ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                    }
                    container.removeAllViews();
                    container.addView(mFooterView);
                }
                return;
            }
            mInner.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // Footer占满一行
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                // The existing lookup is kept and still used for data rows, while the footer row
                // takes the full span count.
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : lookup.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
