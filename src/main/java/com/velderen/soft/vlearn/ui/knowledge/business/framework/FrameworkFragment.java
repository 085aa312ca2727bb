/*
 * Shows a toolbar titled with the knowledge name above a two-tab pager holding a newest-items page
 * and an exercise page. initEventAndData reads the id and name from the host activity's intent,
 * sets the toolbar, then builds the page list. The inner adapter serves pages and tab titles by
 * the same position, so mFragments and mFragmentTitles must stay in step. The search action sets
 * up the SearchHistoryDB instance before it opens the search screen.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.framework;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExerciseFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;
import com.velderen.soft.vlearn.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class FrameworkFragment extends SimpleFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_knowledge_business)
    TabLayout mTabKnowledge;
    @BindView(R.id.view_pager_business)
    ViewPager mViewPagerBusiness;
    Long id;
    String title;
    List<BaseFragment> mFragments;

    /**
     * getPageTitle indexes this array by pager position, so a page added to mFragments without a
     * title here would throw ArrayIndexOutOfBoundsException.
     */
    public String[] mFragmentTitles = new String[]{
            "最新收录",
            "练习"
    };

    public static FrameworkFragment newInstance(){
        Bundle args = new Bundle();
        FrameworkFragment fragment = new FrameworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 添加menu资源
        inflater.inflate(R.menu.menu_search,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search){
            // Sets the search-history key "history_n_des", this knowledge id as stu id and a null
            // lib id, all before SearchActivity is started.
            SearchHistoryDB.getSearchHistoryDB().setHistorySp("history_n_des").setStuId(id.intValue()).setLibId(null);
            startActivity(SearchActivity.getIntent(mContext),ActivityTransition.ALPHA_IN);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_framework;
    }

    @Override
    protected void initEventAndData() {
        // getLongExtra falls back to 0 when the extra is absent, so a screen opened without an id
        // gets 0 rather than null.
        id = getActivity().getIntent().getLongExtra(FrameworkActivity.KNOWLEDGE_ID,0);
        title = getActivity().getIntent().getStringExtra(FrameworkActivity.KNOWLEDGE_NAME);
        ((SingleFragmentActivity)getActivity()).setToolBar(mToolbar, title);
        initFragment();
    }
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(KnowledgeNewestFragment.newInstance(1,id,2));
        mFragments.add(KnowledgeExerciseFragment.newInstance(id,2));
        // The child fragment manager is used because the pages live inside this fragment.
        // FragmentPagerAdapter calls getItem only for positions it has not built yet, so the
        // instances in mFragments are the ones shown.
        mViewPagerBusiness.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // setupWithViewPager makes one tab per page and labels each tab from getPageTitle.
        mTabKnowledge.setupWithViewPager(mViewPagerBusiness);
    }
    public class FragmentAdapter extends FragmentPagerAdapter{

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
