/*
 * Shows a skill evaluation screen with one tab per skill library, a header filled from the
 * selected skill's detail, and a filter popup that lists the same libraries. initEventAndData
 * wires the pager, tabs and popup, then asks the presenter for the list. showInforMationList
 * rebuilds the pages and selects the first one, and each tab selection requests that skill's
 * detail, which comes back through showSKillDetail. Tab positions and popup positions index the
 * same order, so mList, mFragments and the popup data must stay aligned.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.FilterPopupWindow;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailFragment;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillInformationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 技能评估界面
 */

public class SkillEvaluateFragment extends MVPFragment<SkillEvaluatePresenter> implements SkillEvaluateContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_skill_icon)
    ImageView mIvSkillIcon;
    @BindView(R.id.tv_skill_title)
    TextView mTvSkillTitle;
    @BindView(R.id.tv_knowledge_skill_evaluate)
    TextView mTvKnowledgeSkillEvaluate;
    @BindView(R.id.tab_knowledge_skill_item)
    TabLayout mTabKnowledgeSkillItem;
    @BindView(R.id.view_pager_skill)
    ViewPager mViewPagerSkill;
    /**
     * Title and page pairs backing FragmentAdapter; index i matches tab i, popup row i and mList
     * entry i.
     */
    private List<Pair<String, BaseFragment>> mFragments;
    FilterPopupWindow mWindow;
    FragmentAdapter mAdapter;
    /**
     * Copy of the last non-empty list from the presenter, used to turn a tab position into a skill
     * id; it stays null until the first non-empty list arrives, because an empty list never enters
     * the loop that sets it.
     */
    List<SkillInformationItem> mList;

    public static SkillEvaluateFragment newInstance() {
        Bundle args = new Bundle();

        SkillEvaluateFragment fragment = new SkillEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_skill;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "技能评估");
        mFragments = new ArrayList<>();
        // Created before the list is requested, so setData and select have a target when
        // showInforMationList runs.
        mWindow = new FilterPopupWindow(mContext);
        mAdapter = new FragmentAdapter(getChildFragmentManager());
        mViewPagerSkill.setAdapter(mAdapter);
        mTabKnowledgeSkillItem.setupWithViewPager(mViewPagerSkill);
        mTabKnowledgeSkillItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab position to a skill id and mirrors the choice in the popup, e.g.
                // selecting tab 2 requests the detail for mList.get(2) and highlights popup row 2.
                mPresenter.getSkillDetail(mList.get(tab.getPosition()).getId());
                mWindow.select(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The response arrives later through showInforMationList, which fills the tabs and pages.
        mPresenter.getQueryInformationList();
        mWindow.setOnSelectListener(new FilterPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int position, String filter) {
                // Selecting a different tab runs the tab listener above, which loads the detail
                // and syncs the popup, so no request is made here.
                mTabKnowledgeSkillItem.getTabAt(position).select();
                mWindow.dismiss();
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_change_skill, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the filter popup below the toolbar only when it is not already showing.
        if (item.getItemId() == R.id.act_filter) {
            if (!mWindow.isShowing()) {
                mWindow.show(mToolbar);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showInforMationList(List<SkillInformationItem> list) {
        List<String> strings = new ArrayList<>();
        mFragments.clear();
        // Each entry supplies its library name as both tab title and popup row, and its id to
        // build the detail page.
        for (int i = 0; i < list.size(); i++) {
            mList = new ArrayList<>(list);
            strings.add(list.get(i).getLibName());
            mFragments.add(new Pair<>(list.get(i).getLibName(), SkillDetailFragment.newInstance(list.get(i).getId())));
        }
        mWindow.setData(strings);
        // The tabs follow this change because setupWithViewPager ties them to the adapter.
        mAdapter.notifyDataSetChanged();
        // nothing to select when the list is empty
        if (list.isEmpty()) {
            return;
        }
        // The detail is requested directly because selecting a tab that is already selected
        // reaches onTabReselected, which does nothing.
        mTabKnowledgeSkillItem.getTabAt(0).select();
        mPresenter.getSkillDetail(mList.get(0).getId());
        mWindow.select(0);
    }

    @Override
    public void showSKillDetail(KnowledgeItem detail) {
        // The evaluation line formats the collect and follow counts, in that order, into the
        // knowledge_skill_evaluating string.
        ImageHelper.loadAvatar(mContext, detail.getUrl(), mIvSkillIcon, true);
        mTvSkillTitle.setText(detail.getTitle());
        mTvKnowledgeSkillEvaluate.setText(String.format(getResources().getString(R.string.knowledge_skill_evaluating), detail.getCollect(), detail.getFollow()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A popup left open is dismissed here because it is anchored to this view's toolbar.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * Pages come straight from mFragments, so notifyDataSetChanged must follow any change to that
     * list.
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
