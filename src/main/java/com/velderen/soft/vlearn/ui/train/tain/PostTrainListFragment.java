/*
 * Shows a pull-to-refresh, pageable list of training items that can be narrowed by a status
 * filter. The swipe view's refresh and load-more callbacks, the filter popup, showStafList and the
 * return from the detail screen all call the presenter's getList with mSelectedType, a refresh
 * flag and userId. The presenter answers through setListContent, which replaces rows, or
 * addListContent, which appends them. mPostTrainCount, set through notifyPostListCountChange,
 * decides where the adapter draws its divider. initEventAndData builds the adapter and popup that
 * these callbacks use.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.train.MyTrainBean;
import com.velderen.soft.vlearn.api.train.OfflineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.OnlineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.TrainTypeEnum;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.FilterPopupWindow;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.common.widget.view.RedPointIcon;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailActivity;

import java.util.List;

public class PostTrainListFragment extends MVPListFragment<PostTrainPresenter> implements
        PostTrainContract.View {
    /**
     * Row adapter created in initView; setListContent, addListContent and both filter handlers act
     * on it.
     */
    private SingleRecycleAdapter<MyTrainBean> adapter;
    /**
     * Keys for the arguments Bundle, written by newInstance and read in initEventAndData.
     */
    public static final String FILTER_TYPE = "TYPE";
    public static final String FILTER_STATUS = "STATUS";
    public static final String IS_SELECT = "is_select";
    public static final String USER_ID = "USER_ID";
    /**
     * Request code for the detail screen; onActivityResult reloads the first page when it sees it.
     */
    public static final int REQUEST_CODE_GO_DETAIL = 1;
    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;
    @BindView(R.id.view_top_line)
    View mTopLine;
    /**
     * Filter labels in display order. The presenter maps each label to a pair of status codes by
     * substring match, so these texts must match the checks in getList.
     */
    public static final String[] sOptions = new String[]{"全部", "待接收", "进行中", "完成", "迟到", "正常", "缺勤"};
    FilterPopupWindow mWindow;
    /**
     * Filter label sent with every getList call. It starts as the first option, so loads before
     * any selection use status 4 and mine_status 4.
     */
    private String mSelectedType = "全部";
    /**
     * When true, no filter menu is inflated, and the flag is passed on to the detail screen.
     */
    private boolean isSelect = false;
    /**
     * Zero makes the presenter load getMyTrainList; any other value loads getTrainStaffList for
     * that id.
     */
    private long userId = 0;
    /**
     * Row count after which a divider is drawn; zero hides the divider on every row.
     */
    private volatile int mPostTrainCount = 0;

    /**
     * With an empty Bundle, isSelect reads as false and userId as 0, the Bundle defaults, so this
     * instance shows the list without a user id.
     */
    public static PostTrainListFragment newInstance() {
        Bundle args = new Bundle();
        PostTrainListFragment fragment = new PostTrainListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the selection flag, filter label and user id under the keys above for
     * initEventAndData.
     */
    public static PostTrainListFragment newInstance(boolean isSelect, String type, Long id) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SELECT, isSelect);
        args.putString(FILTER_TYPE, type);
        args.putLong(USER_ID, id);
        PostTrainListFragment fragment = new PostTrainListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's lazy loading before the view is created.
        setFragmentLazyLoad(true);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through PostTrainListFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_train;
    }

    @Override
    protected void initEventAndData() {
        // The arguments are read first; the listeners created in initView read userId from the
        // field each time they fire.
        isSelect = getArguments().getBoolean(IS_SELECT);
        userId = getArguments().getLong(USER_ID);
        getArguments().getString(FILTER_TYPE);
        // initView must run before initWindow, because the popup's selection handler clears the
        // adapter that initView creates.
        initView();
        initWindow();
    }

    private void initView() {
        adapter = new TrainAdapter(this);
        mScrollSwipeView.setAdapter(adapter);
        bindSwipeRecycleView(mScrollSwipeView);
        // Pull-to-refresh asks for the first page with isRefresh true, so the result replaces the
        // list. Load-more asks with false, so the result is appended.
        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getList(mSelectedType, true, userId);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getList(mSelectedType, false, userId);
            }
        });
    }

    private void initWindow() {
        mWindow = new FilterPopupWindow(mContext);
        mWindow.setData(sOptions);
        mWindow.setOnSelectListener(new FilterPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int position, String filter) {
                mSelectedType = filter;
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                mPresenter.getList(filter, true, userId);
                mWindow.dismiss();
            }
        });
        // Marks the first option as selected at start, matching the initial mSelectedType.
        mWindow.select(0);
    }

    @Override
    public void setListContent(List<MyTrainBean> listContent) {
        adapter.setData(listContent);
    }

    @Override
    public void notifyPostListCountChange(int listCount) {
        // Only stores the value; rows already bound keep their divider until they are bound again.
        mPostTrainCount = listCount;
    }

    @Override
    public void addListContent(List<MyTrainBean> listContent) {
        adapter.addData(listContent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In selection mode the filter menu is left out.
        if (!isSelect) {
            inflater.inflate(R.menu.menu_filter, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.act_filter) {
            // The popup is anchored under mTopLine. A tap while it is already showing falls
            // through to the superclass instead of showing it again.
            if (!mWindow.isShowing()) {
                mWindow.show(mTopLine);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the detail screen, whatever its resultCode, reloads the first page with
        // the current filter.
        switch (requestCode) {
            case REQUEST_CODE_GO_DETAIL:
                mPresenter.getList(mSelectedType, true, userId);
                break;
        }
    }

    /**
     * Binds MyTrainBean rows. It keeps the fragment so the detail screen is started for a result
     * and its return reaches onActivityResult.
     */
    private class TrainAdapter extends SingleRecycleAdapter<MyTrainBean> {
        private PostTrainListFragment fragment;
        private Context context;

        public TrainAdapter(PostTrainListFragment fragment) {
            super(fragment.mContext, R.layout.item_work_train_mine);
            this.fragment = fragment;
            this.context = fragment.mContext;
        }

        @Override
        public void bindData(BaseRecycleViewHolder holder, final MyTrainBean item) {
            ImageView ivAvatar = ((RedPointIcon) holder.getView(R.id.iv_work_mine_avatar)).getIconImageView();
            ImageHelper.loadAvatar(mContext, item.getHead_pic_url(), ivAvatar);
            holder.getTextView(R.id.tv_work_mine_title).setText(item.getName());
            holder.getTextView(R.id.tv_work_mine_content).setText(item.getDescript());
            TextView tvSmallAvatar = holder.getTextView(R.id.tv_avatar_small);
            TextView tvOvertime = holder.getTextView(R.id.tv_overtime);
            TextView tvTime = holder.getTextView(R.id.tv_work_mine_time);
            // The red point shows the unread count. Null or non-positive resets it to 0, so a
            // recycled row does not keep a previous item's badge.
            if (item.getUnread() != null && item.getUnread() > 0) {
                ((RedPointIcon) holder.getView(R.id.iv_work_mine_avatar)).setPointNum(item.getUnread());
            } else {
                ((RedPointIcon) holder.getView(R.id.iv_work_mine_avatar)).setPointNum(0);
            }
            // The divider marks the last row of the post list. With mPostTrainCount 3 it shows
            // only at adapter position 2; with 0 it is hidden on every row.
            if (mPostTrainCount > 0 && holder.getAdapterPosition() == mPostTrainCount - 1) {
                holder.getView(R.id.divider_8).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.divider_8).setVisibility(View.GONE);
            }
            // Offline items get a marker drawable to the right of the title. For all others the
            // compound drawables are cleared, which also resets recycled rows.
            if (item.getType() != null && item.getType() == TrainTypeEnum.OFFLINE.code) {
                ViewUtils.setDrawableRight(holder.getTextView(R.id.tv_work_mine_title), R.mipmap.ic_offfline);
            } else {
                holder.getTextView(R.id.tv_work_mine_title).setCompoundDrawables(null, null, null, null);
            }

            // Both optional labels start INVISIBLE, which keeps their space, and become visible
            // only when their value is present.
            tvOvertime.setVisibility(View.INVISIBLE);
            // Example: an over_long of 90,000,000 ms is 90,000,000 / 86,400,000 ≈ 1.04 days and
            // shows as 2 days; exactly 86,400,000 ms shows 1.
            if (item.getOver_long() != null) {
                tvOvertime.setVisibility(View.VISIBLE);
                // overtime in milliseconds, rounded up to whole days
                tvOvertime.setText("超时" + (int) Math.ceil(item.getOver_long() / (1000.0 * 60 * 60 * 24)) + "天");
            }
            tvTime.setVisibility(View.INVISIBLE);
            if (item.getTopics_end_time() != null) {
                tvTime.setVisibility(View.VISIBLE);
                // The end time is formatted as year-month-day hour:minute.
                tvTime.setText(TimeUtil.getStringForMillis(item.getTopics_end_time(), "yyyy-MM-dd HH:mm"));
            }
            // Status styling depends on type. Offline codes go through OfflineTrainStatusEnum and
            // any other type through OnlineTrainStatusEnum. A missing type or status, or a code
            // the enum rejects, clears the time drawable, the end-time text set above and the
            // status label.
            Integer mineStatus = item.getStatus();
            if (item.getType() == null || mineStatus == null) {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setText("");
                tvSmallAvatar.setText("");
            } else {
                if (item.getType() == TrainTypeEnum.OFFLINE.code) {
                    if (OfflineTrainStatusEnum.isCodeValidate(mineStatus)) {
                        ViewUtils.setDrawableLeft(tvTime, OfflineTrainStatusEnum.getTimeViewDrawLeftResId(mineStatus));
                        tvTime.setTextColor(OfflineTrainStatusEnum.getTimeViewTextColor(mineStatus));
                        tvSmallAvatar.setText(OfflineTrainStatusEnum.toString(mineStatus));
                        tvSmallAvatar.setTextColor(OfflineTrainStatusEnum.getTextColor(mineStatus));
                    } else {
                        tvTime.setCompoundDrawables(null, null, null, null);
                        tvTime.setText("");
                        tvSmallAvatar.setText("");
                    }

                } else {
                    if (OnlineTrainStatusEnum.isCodeValidate(mineStatus)) {
                        ViewUtils.setDrawableLeft(tvTime, OnlineTrainStatusEnum.getTimeViewDrawLeftResId(mineStatus));
                        tvTime.setTextColor(OnlineTrainStatusEnum.getTimeViewTextColor(mineStatus));
                        tvSmallAvatar.setText(OnlineTrainStatusEnum.toString(mineStatus));
                        tvSmallAvatar.setTextColor(OnlineTrainStatusEnum.getTextColor(mineStatus));
                    } else {
                        tvTime.setCompoundDrawables(null, null, null, null);
                        tvTime.setText("");
                        tvSmallAvatar.setText("");
                    }


                }
            }

            // A row without a type does nothing on tap. Otherwise the type is narrowed to int, and
            // the detail screen opens with the item id, userId and isSelect under
            // REQUEST_CODE_GO_DETAIL.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType() == null) {
                        return;
                    }
                    long type = item.getType();
                    fragment.startActivityForResult(StationTrainDetailActivity.getIntent(context, (int) type, item.getId(), userId, isSelect), REQUEST_CODE_GO_DETAIL);
                }
            });
        }
    }

    /**
     * Public counterpart of the popup's selection: it empties the list, stores the given label as
     * the filter and requests the first page.
     */
    public void showStafList(String is_selectAll) {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        mSelectedType = is_selectAll;
        mPresenter.getList(mSelectedType, true, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page with a visible hint refreshes on resume. A NullPointerException from the
        // refresh is logged and not rethrown.
        if (this.getUserVisibleHint()) {
            try {
                mScrollSwipeView.onRefresh();
            } catch (NullPointerException e) {
                Logger.d(getClass().getSimpleName(), "刷新数据出现异常");
            }
        }
    }
}
