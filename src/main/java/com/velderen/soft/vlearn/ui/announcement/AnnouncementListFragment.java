/*
 * Fragment that shows notices as a paged list with swipe-to-refresh and load-more.
 * initEventAndData sets the toolbar, builds the adapter, the row divider and the load listeners,
 * then asks the presenter for the first page. The presenter answers through showDate, which
 * replaces the rows on refresh and appends them otherwise. Tapping a row opens the detail screen
 * for that notice's id.
 */
package com.velderen.soft.vlearn.ui.announcement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.announcement.detail.AnnoucementDetailActivity;

import java.util.List;

public class AnnouncementListFragment extends MVPListFragment<AnnouncementListPresenter> implements AnnouncementListContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;

    SingleRecycleAdapter<NoticeListItem> mAdapter;

    public static AnnouncementListFragment newInstance() {

        Bundle args = new Bundle();

        AnnouncementListFragment fragment = new AnnouncementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // The component injection sets mPresenter, which initEventAndData and the load listeners
        // rely on.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement_list;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "公告");
        // The adapter and listeners are set up before the first request, so it exists when
        // showDate is called back.
        initView();
        mPresenter.getNoticList(true);
    }

    private void initView() {

        mAdapter = new SingleRecycleAdapter<NoticeListItem>(mContext, R.layout.item_notic_list) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final NoticeListItem item) {
                ((TextView) viewHolder.getView(R.id.tv_notice_content)).setText(item.getTitle());
                ((TextView) viewHolder.getView(R.id.tv_notice_name)).setText(item.getName());
                ((TextView) viewHolder.getView(R.id.tv_notice_time)).setText(item.getPublishTimes());
                ImageHelper.loadImage(mContext, item.getPicUrl(), viewHolder.getImageView(R.id.iv_notic_icon));
                // The listener is set on every bind so that it captures the item now shown by this
                // recycled view.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AnnoucementDetailActivity.getIntent(mContext, item.getId()));
                    }
                });
            }
        };
        // Draws a 2-pixel band in the page background colour along the bottom of each visible row,
        // inset 12dp from both sides, as a row divider.
        mScrollSwipeView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {

            Rect mBounds = new Rect();

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.bg_common_page));
                c.save();
                int left = DensityUtils.dip2px(mContext, 12);
                int right = parent.getWidth() - DensityUtils.dip2px(mContext, 12);
                // Stopping at childCount - 1 leaves the last visible row without a divider.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding the translation keeps the line attached to its row while the row is
                    // moved by an animation.
                    int bottom = mBounds.bottom + (int) ViewCompat.getTranslationY(child);
                    // The band covers the bottom 2 pixels of the row's decorated bounds; for
                    // example, a bottom of 500 gives a rect from 498 to 500.
                    c.drawRect(left, bottom - 2, right, bottom, paint);
                }
                c.restore();
            }
        });
        mScrollSwipeView.setAdapter(mAdapter);
        // Refresh reloads from the first page and load-more requests the next one; the flag is
        // carried through to showDate.
        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNoticList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getNoticList(false);
            }
        });
        bindSwipeRecycleView(mScrollSwipeView);
    }

    @Override
    public void showDate(List<NoticeListItem> list, boolean isRefresh) {
        // A refresh replaces all rows with the new page, and any other load appends its page to
        // the rows already shown.
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }

}
