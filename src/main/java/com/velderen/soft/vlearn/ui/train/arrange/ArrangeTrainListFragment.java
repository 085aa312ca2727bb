/*
 * Shows a paged, pull-to-refresh list of arranged trainings that can be filtered by training type,
 * and opens screens to create trainings, view their details or pick staff. Refresh and load-more
 * events from the swipe list, and choices in the filter popup, all call the presenter with the
 * type code kept in mCurrentType. The presenter answers through setListContent, which replaces or
 * appends rows in TrainAdapter. initEventAndData wires up the list, the filter popup and the
 * floating menu, and onResume refreshes while the page is visible to the user. The adapter fills
 * each row's title, progress ring, end time and status from the training's type and manage status.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.train.ArrangeTrainBean;
import com.velderen.soft.vlearn.api.train.OfflineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.OnlineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.TrainTypeEnum;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.FilterPopupWindow;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.train.push.TrainPushActivity;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.PushTrainDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ArrangeTrainListFragment extends MVPListFragment<ArrangeTrainPresenter> implements ArrangeTrainContract.View {
	private static final int REQUEST_CODE_NEW = 0x111;
	/**
	 * The order fixes both the filter labels and the lookup in onSelect: position 0 is ALL, 1 is
	 * ONLINE and 2 is OFFLINE.
	 */
	public static TrainTypeEnum[] sTrainType = {TrainTypeEnum.ALL, TrainTypeEnum.ONLINE, TrainTypeEnum.OFFLINE};

	@BindView(R.id.rcv_train_arrange)
	SwipeRecyclerView mRcvTrainArrange;
	@BindView(R.id.fab_train_online)
	FloatingActionButton mFabTrainOnline;
	@BindView(R.id.fab_train_offline)
	FloatingActionButton mFabTrainOffline;
	@BindView(R.id.fab_menu_train_arrange)
	FloatingActionMenu mFabMenuTrainArrange;
	@BindView(R.id.view_top_line)
	View mTopLine;

	private FilterPopupWindow mWindow;
	private TrainAdapter mAdapter;
	/**
	 * Type code sent with every list request. Only a filter selection changes it, and it is reused
	 * by refresh and load-more, so later pages match the filter being shown.
	 */
	private int mCurrentType = TrainTypeEnum.ALL.code;// 默认展示全部类型的培训

	public static ArrangeTrainListFragment newInstance() {
		Bundle args = new Bundle();
		ArrangeTrainListFragment fragment = new ArrangeTrainListFragment();
		fragment.setArguments(args);
		return fragment;
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentLazyLoad(true);
    }

	@Override
	protected void initInject() {
		// Fills the fragment's presenter through the fragment component.
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_train_arrange;
	}

	@Override
	protected void initEventAndData() {
		initRecycleView();
		initFloatingActionMenu();
	}

	private void initRecycleView() {
		// The adapter gets the fragment itself so that row clicks can start the detail screen from
		// it.
		mAdapter = new TrainAdapter(this);
		mRcvTrainArrange.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
		mRcvTrainArrange.setAdapter(mAdapter);
		// Both callbacks reuse mCurrentType; the presenter asks the view's getNextPage whether to
		// fetch the first page again or the following one.
		mRcvTrainArrange.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
			@Override
			public void onRefresh() {
				mPresenter.getArrangeList(true, mCurrentType);
			}

			@Override
			public void onLoadMore() {
				mPresenter.getArrangeList(false, mCurrentType);
			}
		});
		bindSwipeRecycleView(mRcvTrainArrange);
		// 初始化筛选控件
		initFilterWindow();
	}

	private void initFilterWindow() {
		mWindow = new FilterPopupWindow(mContext);
		// Labels are added in sTrainType order, so a popup position indexes straight back into
		// sTrainType.
		List<String> statusNames = new ArrayList<>();
		for (TrainTypeEnum status : sTrainType) {
			statusNames.add(status.getName());
		}
		mWindow.setData(statusNames);
		mWindow.setOnSelectListener(new FilterPopupWindow.OnSelectListener() {
			@Override
			public void onSelect(int position, String filter) {
				// Example: picking the third entry gives position 2, so mCurrentType becomes
				// TrainTypeEnum.OFFLINE.code.
				mCurrentType = sTrainType[position].code;
				// Rows from the old filter are cleared at once, so they are not shown while the
				// refresh for the new type is loading.
				mAdapter.getItems().clear();
				mAdapter.notifyDataSetChanged();
				mPresenter.getArrangeList(true, mCurrentType);
				mWindow.dismiss();
			}
		});
		// Marks entry 0, ALL, to match the initial value of mCurrentType.
		mWindow.select(0);
	}

	private void initFloatingActionMenu() {
		mFabMenuTrainArrange.setClosedOnTouchOutside(true);
		mFabTrainOnline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is closed with animation before the push screen starts; the online
				// button passes 1 and the offline button passes 2 to TrainPushActivity.
				mFabMenuTrainArrange.close(true);
                startActivity(TrainPushActivity.getIntent(mContext, 1), ActivityTransition.DOWN_TO_UP);
			}
		});
		mFabTrainOffline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFabMenuTrainArrange.close(true);
                startActivity(TrainPushActivity.getIntent(mContext, 2), ActivityTransition.DOWN_TO_UP);
			}
		});

        createFloatingMenuAnimation();
	}

    /**
     * 自定义菜单中心图标在编辑和关闭之间切换的动画
     */
    private void createFloatingMenuAnimation() {
        // Plays a 50 ms shrink of the menu icon to 0.2 scale, then a 150 ms grow back to full
        // size; the icon image is swapped while it is at its smallest.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // isOpened is read when the grow starts, so an open menu gets the close icon and a
                // closed menu gets the edit icon.
                mFabMenuTrainArrange.getMenuIconView().setImageResource(mFabMenuTrainArrange.isOpened()
                        ? R.mipmap.ic_fab_close : R.mipmap.ic_fab_edit);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // after(scaleOutX) chains the grow pair behind the shrink pair; scaleOutY runs alongside
        // scaleOutX with the same duration.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // Tension 2 makes the icon overshoot its end scale before settling; the interpolator
        // applies to every animator in the set.
        set.setInterpolator(new OvershootInterpolator(2));

        mFabMenuTrainArrange.setIconToggleAnimatorSet(set);
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_filter_select, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 判断点击事件ID
		if (item.getItemId() == R.id.act_filter) {
			// If the popup is already showing, the click is not consumed here and falls through to
			// the superclass.
			if (!mWindow.isShowing()) {
				mWindow.show(mTopLine);
				return true;
			}
		} else if (item.getItemId() == R.id.act_select) {
			// 跳转人员筛选页面,多选
			startActivity(EmpSelectActivity.getIntent(mContext, true, 1));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setListContent(List<ArrangeTrainBean> itemBeanList, boolean isRefresh) {
		// A refresh replaces every row; a load-more result is appended after the current rows.
		if (isRefresh) {
			mAdapter.setData(itemBeanList);
		} else {
			mAdapter.addData(itemBeanList);
		}
	}

	/**
	 * 页面可见时刷新数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes only when this page is the one visible to the user; a NullPointerException
		// from the refresh is logged and swallowed, so onResume does not fail on it.
		if (getUserVisibleHint()) {
			try {
				mRcvTrainArrange.onRefresh();
			} catch (NullPointerException e) {
				Logger.d(getClass().getSimpleName(), "刷新数据出现异常");
			}
		}
	}

	/**
	 * Static nested adapter that keeps its own reference to the fragment for launching the detail
	 * screen; the context is read once, at construction.
	 */
	private static class TrainAdapter extends SingleRecycleAdapter<ArrangeTrainBean> {
        private ArrangeTrainListFragment fragment;
        private Context context;

		public TrainAdapter(ArrangeTrainListFragment fragment) {
			super(fragment.mContext, R.layout.item_work_train_arrange);
            this.fragment = fragment;
            this.context = fragment.getContext();
		}

        @Override
		public void bindData(BaseRecycleViewHolder viewHolder, final ArrangeTrainBean item) {
			viewHolder.getTextView(R.id.tv_work_arrange_title).setText(item.getName());
			viewHolder.getTextView(R.id.tv_work_arrange_content).setText(item.getDescript());
            viewHolder.getTextView(R.id.tv_overtime).setVisibility(View.INVISIBLE);// 超时的view暂时不使用
			TextView rightTipView = viewHolder.getTextView(R.id.tv_status);
			Integer progress = item.getManage_progress();
			final RingProgressBar progressBar = (RingProgressBar) viewHolder.getView(R.id.pgbr_work_arrange);
			// Progress is an Integer and may be null; checkNotNull is given 0 for that case.
			progressBar.setProgress(Preconditions.checkNotNull(progress, 0));

			final TextView timeView = viewHolder.getTextView(R.id.tv_work_mine_time);

            // 线下培训在标题右侧显示图标
            if (item.getType() != null && item.getType().intValue() == TrainTypeEnum.OFFLINE.code) {
                ViewUtils.setDrawableRight(viewHolder.getTextView(R.id.tv_work_arrange_title), R.mipmap.ic_offfline);
            } else { // 恢复原样,解决itemView重用的问题
                viewHolder.getTextView(R.id.tv_work_arrange_title).setCompoundDrawables(null, null, null, null);
            }

			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Rows missing an id or a type do nothing on click; otherwise the detail
					// screen gets the id and whether the training is offline.
					if (item.getId() != null && item.getType() != null) {
						fragment.startActivity(PushTrainDetailActivity.getIntent(context, item.getId(), item.getType().intValue() == TrainTypeEnum.OFFLINE.code));
					}
				}
			});

			// The end time is in milliseconds and is shown to the minute; without an end time the
			// text is cleared, so a reused row shows none.
			if (item.getEnd_time() != null) {
				timeView.setText(TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm"));
			} else {
				timeView.setText("");
			}

			// Status styling needs both a type and a manage status: offline trainings use
			// OfflineTrainStatusEnum and every other type uses OnlineTrainStatusEnum. Each path
			// without a valid status clears the time icon, the time text (overwriting the end time
			// set above) and the status text, so a reused row keeps nothing from its former item.
			Integer manageStatus =  item.getManage_status();
			if (item.getType() != null && manageStatus != null) {
				// The type was checked for null just above, so comparing it with the int code
				// unboxes without error.
				if (item.getType() == TrainTypeEnum.OFFLINE.code) {
					if (OfflineTrainStatusEnum.isCodeValidate(manageStatus)) {
						ViewUtils.setDrawableLeft(timeView, OfflineTrainStatusEnum.getTimeViewDrawLeftResId(manageStatus));
						timeView.setTextColor(OfflineTrainStatusEnum.getTimeViewTextColor(manageStatus));
						rightTipView.setText(OfflineTrainStatusEnum.toString(manageStatus));
						rightTipView.setTextColor(OfflineTrainStatusEnum.getTextColor(manageStatus));
					} else {
						timeView.setCompoundDrawables(null, null, null, null);
						timeView.setText("");
                        rightTipView.setText("");
                    }
				}
				else {
					if (OnlineTrainStatusEnum.isCodeValidate(manageStatus)) {
						ViewUtils.setDrawableLeft(timeView, OnlineTrainStatusEnum.getTimeViewDrawLeftResId(manageStatus));
						rightTipView.setText(OnlineTrainStatusEnum.toString(manageStatus));
						rightTipView.setTextColor(OnlineTrainStatusEnum.getTextColor(manageStatus));
						timeView.setTextColor(OnlineTrainStatusEnum.getTimeViewTextColor(manageStatus));
					} else {
						timeView.setCompoundDrawables(null, null, null, null);
						timeView.setText("");
						rightTipView.setText("");
                    }
				}
			} else {
                timeView.setCompoundDrawables(null, null, null, null);
                timeView.setText("");
                rightTipView.setText("");
			}
		}

	}
}
