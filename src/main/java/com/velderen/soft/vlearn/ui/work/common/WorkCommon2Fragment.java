/*
 * Base screen with a header over a tab strip and a ViewPager. setShowType picks the header: type 3
 * uses a title layout whose summary can be expanded, and any other value uses an icon layout with
 * a state text and a ring progress bar. setShowFragment decides whether the pager holds child
 * fragments through FragmentAdapter or plain views through ViewAdapter, and subclasses fill the
 * matching list in setFragments or setViews. Both adapters read mFragments or mViews directly, so
 * those lists are the state shared between setup and paging.
 */
package com.velderen.soft.vlearn.ui.work.common;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkCommon2Fragment<T extends BasePresenter> extends MVPListFragment<T>
		implements View.OnClickListener {


	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.tab_detail_type)
	protected TabLayout mTabDetailType;
	@BindView(R.id.view_pager_common)
	ViewPager mViewPager;

	//作业中心
	protected TextView mTvDetailTitle;
	protected ImageView mIvDetailIcon;
	protected TextView mTvDetailName;
	protected TextView mTvDetailTime;
	protected TextView mTvDetailLastTime;
	protected TextView mTvDetailContentUnexpand;

	protected TextView mTvDetailContentExpand;
	protected ImageView mIvDetailShowAll;
	protected ImageView mIvTrainShow;


	//考试中心
	TextView mTvDetailState;
	RingProgressBar mRingDetailPercent;

	protected List<Pair<String, View>> mViews;
	protected List<Pair<String, BaseFragment>> mFragments;

	@Override
	protected int getLayoutId() {
		// type is only assigned here, and initView and isTrainImageShow both read it, so this must
		// run before either of them.
		type = setShowType();
		return type.getType() == 3 ? R.layout.fragment_main_common_title2 : R.layout.fragment_main_common_icon2;
	}

	/**
	 * The host context must be a SingleFragmentActivity, or the cast below throws.
	 */
	@Override
	protected void initEventAndData() {
		((SingleFragmentActivity) mContext).setToolBar(mToolbar, setTitle());
		initView();
		if (setShowFragment()) {
			// The list must exist before the adapter is set, because FragmentAdapter reads
			// mFragments on every call.
			mFragments = new ArrayList<>();
			mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
			// Subclasses append their pages after the adapter is in place, so notifyDataSetChanged
			// is needed for the pager to see the new count. Tabs are set up last so they take
			// their titles from the filled adapter.
			setFragments(mFragments);
			mViewPager.getAdapter().notifyDataSetChanged();
			mTabDetailType.setupWithViewPager(mViewPager);
		} else {
			mViews = new ArrayList<>();
			ViewAdapter adapter = new ViewAdapter();
			mViewPager.setAdapter(adapter);
			setViews(mViews);
			adapter.notifyDataSetChanged();
			mTabDetailType.setupWithViewPager(mViewPager);
		}
	}

	WorkShowType type;

	/**
	 * Override to append (tab title, fragment) pairs. This is only used when setShowFragment is
	 * true, and the base body adds nothing.
	 */
	public void setFragments(List<Pair<String, BaseFragment>> mFragments) {
		if (!setShowFragment()) return;
	}


	/**
	 * 是否在下方展示Fragment
	 */
	public abstract boolean setShowFragment();

	/**
	 * 需要设置展示的内容
	 */
	public abstract WorkShowType setShowType();

	public abstract String setTitle();

	/**
	 * Override to append (tab title, page view) pairs when setShowFragment is false; the base body
	 * adds nothing.
	 */
	public void setViews(List<Pair<String, View>> mViews) {
		if (setShowFragment()) return;

	}

	private void initView() {
		// Views not in the chosen layout stay null. Type 3 gets the title, times, expandable
		// content and show-all icon, and other types get the icon, name, state and progress ring.
		if (type.getType() == 3) {
			mTvDetailTitle = (TextView) mView.findViewById(R.id.tv_detail_title);
			mIvDetailIcon = (ImageView) mView.findViewById(R.id.iv_detail_icon);
			mTvDetailName = (TextView) mView.findViewById(R.id.tv_detail_name);

			mTvDetailTime = (TextView) mView.findViewById(R.id.tv_detail_time);
			mTvDetailLastTime = (TextView) mView.findViewById(R.id.tv_detail_last_time);

			mTvDetailContentUnexpand = (TextView) mView.findViewById(R.id.tv_detail_content_unexpand);
			mTvDetailContentExpand = (TextView) mView.findViewById(R.id.tv_detail_content_expand);

			mIvDetailShowAll = (ImageView) mView.findViewById(R.id.iv_detail_show_all);
			// Only type 3 registers this listener, so onClick only ever sees the show-all icon
			// from that layout.
			mIvDetailShowAll.setOnClickListener(this);

			mIvTrainShow = (ImageView) mView.findViewById(R.id.iv_train_show);

		} else {
			mIvDetailIcon = (ImageView) mView.findViewById(R.id.iv_detail_icon);
			mTvDetailName = (TextView) mView.findViewById(R.id.tv_detail_name);
			mTvDetailState = (TextView) mView.findViewById(R.id.tv_detail_state);
			mRingDetailPercent = (RingProgressBar) mView.findViewById(R.id.ring_detail_percent);
		}

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_detail_show_all) {

			// If the collapsed text is hidden, the summary is currently expanded, so this branch
			// collapses it. The icon's selected state tracks expansion.
			if (mTvDetailContentUnexpand.getVisibility() == View.GONE) {
				mTvDetailContentUnexpand.setVisibility(View.VISIBLE);
				mTvDetailContentExpand.setVisibility(View.GONE);
				mIvDetailShowAll.setSelected(false);
			} else {
				mTvDetailContentUnexpand.setVisibility(View.GONE);
				mTvDetailContentExpand.setVisibility(View.VISIBLE);
				mIvDetailShowAll.setSelected(true);
			}
		}
	}

	/**
	 * 设置标记是否显示
	 */
	public void isTrainImageShow(boolean isShow) {
		// mIvTrainShow only exists in the title layout (type 3)
		if (type.getType() == 3) {
			mIvTrainShow.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 展示培训内容
	 */
	public void showSummaryText(String text) {
		// Both text views exist only in the type 3 layout, so this needs that show type.
		mTvDetailContentExpand.setText(text);
		mTvDetailContentUnexpand.setText(text);
	}

	/**
	 * Reads mViews live, so any change to it needs notifyDataSetChanged. Each page object is the
	 * view itself, hence the identity check in isViewFromObject.
	 */
	public class ViewAdapter extends PagerAdapter {

		@Override
		public int getCount() {//获取总页数
			return mViews.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {//获取tab标题
			return mViews.get(position).first;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {//初始化View
			container.addView(mViews.get(position).second);
			return mViews.get(position).second;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * getItem hands back the instance already stored in mFragments instead of building a new one.
	 * FragmentPagerAdapter asks for it only when that page's fragment is not yet in the
	 * FragmentManager.
	 */
	public class FragmentAdapter extends FragmentPagerAdapter {
		public FragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragments.get(position).first;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position).second;
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}

}
