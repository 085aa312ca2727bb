package com.velderen.soft.vlearn.common.widget.recycle;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分页列表：底部可见且处于可加载状态时加载下一页，一次只加载一页；没有更多或出错后不再自动加载，重试后继续；空数据显示空视图
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRecyclerViewTest {

    private SwipeRecyclerView mList;
    private ItemAdapter mAdapter;
    private int mLoadMore;
    private int mRefresh;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        mList = new SwipeRecyclerView(activity);
        activity.setContentView(mList, new ViewGroup.LayoutParams(300, 400));
        mAdapter = new ItemAdapter();
        mList.setAdapter(mAdapter);
        mList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mRefresh++;
            }

            @Override
            public void onLoadMore() {
                mLoadMore++;
            }
        });
        idle();
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void emptyViewOnlyWithoutData() {
        TextView empty = new TextView(mList.getContext());
        mList.setEmptyView(empty);
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        mAdapter.setCount(3);
        idle();
        assertEquals(View.GONE, ((View) empty.getParent()).getVisibility());
        // 数据之外还有一个底部视图
        assertEquals(4, mList.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void shortPageLoadsNextOnceUntilComplete() {
        mAdapter.setCount(3);
        mList.onLoadingMore();
        idle();
        assertEquals(1, mLoadMore);
        // 正在加载时不重复加载
        mList.onLoadingMore();
        idle();
        assertEquals(1, mLoadMore);
        // 加载完成且没有更多
        mAdapter.setCount(5);
        mList.complete();
        mList.onNoMore("暂无更多");
        idle();
        mList.getRecyclerView().scrollBy(0, 50);
        idle();
        assertEquals(1, mLoadMore);
    }

    @Test
    public void longPageLoadsOnlyAtTheBottom() {
        mAdapter.setCount(30);
        mList.onLoadingMore();
        idle();
        assertEquals(0, mLoadMore);
        mList.getRecyclerView().scrollToPosition(30);
        idle();
        assertEquals(1, mLoadMore);
    }

    @Test
    public void errorStopsLoadingUntilRetry() {
        mAdapter.setCount(3);
        mList.onError("加载失败，点击重试!");
        idle();
        mList.getRecyclerView().scrollBy(0, 10);
        idle();
        assertEquals(0, mLoadMore);
        mList.onLoadingMore();
        idle();
        assertEquals(1, mLoadMore);
    }

    @Test
    public void refreshGoesToListener() {
        mList.onRefresh();
        assertEquals(1, mRefresh);
    }

    private static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mCount;

        void setCount(int count) {
            mCount = count;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("第" + position + "条");
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }
}
