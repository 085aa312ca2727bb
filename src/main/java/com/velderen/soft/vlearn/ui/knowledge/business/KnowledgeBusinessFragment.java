/*
 * Shows the header of one knowledge item above a four-tab pager. initEventAndData reads the
 * KnowledgeItem from the hosting activity's intent and fills the header views. It then builds the
 * child fragments from the item's id, and the tab titles and the fragment list are matched by
 * position. Tapping the follow icon sends a request through the injected KnowledgeApi and sets the
 * icon's selected state from the reply message. The search menu action writes this item's id into
 * the search history store before opening search.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExerciseFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;
import com.velderen.soft.vlearn.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KnowledgeBusinessFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_knowledge_icon)
    ImageView mIvKnowledgeIcon;
    @BindView(R.id.tv_knowledge_title)
    TextView mTvKnowledgeTitle;
    @BindView(R.id.tv_knowledge_collect)
    TextView mTvKnowledgeCollect;
    @BindView(R.id.tv_knowledge_follow)
    TextView mTvKnowledgeFollow;
    @BindView(R.id.tv_knowledge_content)
    TextView mTvKnowledgeContent;
    @BindView(R.id.tv_knowledge_packages)
    TextView mTvKnowledgePackages;
    @BindView(R.id.view_pager_business)
    ViewPager mViewPagerBusiness;
    @BindView(R.id.tab_knowledge_business)
    TabLayout mTabKnowledge;
    @BindView(R.id.iv_knowledge_label)
    ImageView mLabel;
    @BindView(R.id.iv_knowledge_isfollow)
    ImageView mIvKnowledgeIsfollow;

    /**
     * Tab titles by pager position: index i labels mFragments.get(i), so both must keep the same
     * order, and there must be at least as many titles as fragments or getPageTitle goes out of
     * range.
     */
    public String[] mFragmentTitles = {"最新收录", "知识结构", "结构图", "练习"};

    List<BaseFragment> mFragments;
    KnowledgeItem mDetailItem;
    /**
     * Id of the shown item, copied from mDetailItem; it is passed to every child fragment and used
     * by the follow and search actions.
     */
    int id;

    @Inject
    KnowledgeApi mApi;

    public static KnowledgeBusinessFragment newInstance() {
        Bundle args = new Bundle();
        KnowledgeBusinessFragment fragment = new KnowledgeBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_business;
    }

    @Override
    protected void initEventAndData() {
        // The host activity must have been started with KnowledgeBusinessActivity.getIntent,
        // because the item is read from the activity's intent and not from this fragment's
        // arguments, which newInstance leaves empty.
        mDetailItem = (KnowledgeItem) getActivity().getIntent().getSerializableExtra(KnowledgeBusinessActivity.KNOWLEDGE_DETAIL);
        id=mDetailItem.getId();
        // The packages text and label icon are hidden, and the description is capped at ten lines.
        mTvKnowledgePackages.setVisibility(View.GONE);
        mLabel.setVisibility(View.GONE);
        mTvKnowledgeContent.setMaxLines(10);
        ((SingleFragmentActivity) getActivity()).setToolBar(mToolbar,mDetailItem.getTitle());
        // Header first, then pages; initFragment relies on id and mDetailItem having been set
        // above.
        initData(mDetailItem);
        initFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }
        // Configures the shared SearchHistoryDB with the key "history_k_des", this item's id as
        // library id and a null student id before SearchActivity starts.
        SearchHistoryDB.getSearchHistoryDB().setHistorySp("history_k_des")
                .setLibId(id)
                .setStuId(null);
        startActivity(SearchActivity.getIntent(mContext), ActivityTransition.ALPHA_IN);
        return super.onOptionsItemSelected(item);
    }


    private void initData(KnowledgeItem detailItem) {

        mTvKnowledgeTitle.setText(detailItem.getTitle());
        // The view's own layout text is used as the format pattern, so this only works on the
        // first fill; for example, a pattern "%d" with a collect count of 12 gives "12", and a
        // second call would format the already filled text.
        mTvKnowledgeCollect.setText(String.format(mTvKnowledgeCollect.getText().toString(), detailItem.getCollect()));
        mTvKnowledgeFollow.setText(String.format(mTvKnowledgeFollow.getText().toString(), detailItem.getFollow()));
        mTvKnowledgeContent.setText(detailItem.getContent());
        // The selected state of the icon stands for followed; setFollow changes it later.
        mIvKnowledgeIsfollow.setSelected(detailItem.isFollow());
        ImageHelper.loadImage(mContext, detailItem.getUrl(), mIvKnowledgeIcon);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();

        // Order must match mFragmentTitles. Each child gets the item id and type 1, and the
        // diagrams tab also gets the title; type 1 sends KnowledgeFrameworkFragment into its
        // nested list layout.
        mFragments.add(KnowledgeNewestFragment.newInstance(1, id, 1));
        mFragments.add(KnowledgeFrameworkFragment.newInstance( id, 1));
        mFragments.add(KnowledgeDiagramsFragment.newInstance(id, 1,mDetailItem.getTitle()));
        mFragments.add(KnowledgeExerciseFragment.newInstance(id, 1));

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mViewPagerBusiness.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // Tabs take their labels from the adapter's getPageTitle.
        mTabKnowledge.setupWithViewPager(mViewPagerBusiness);
    }

    /**
     * Fills mApi through the fragment component; setFollow needs it before any click.
     */
    @Override
    protected void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_knowledge_isfollow)
    public void setFollow() {
        // The icon is not changed when tapped, only when the reply arrives.
        mApi.setMyFollow(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult result) {
                        // The reply message decides the state: exactly "关注" marks the icon
                        // selected, and any other message clears it.
                        if (result.getMsg().equals("关注")) {
                            mIvKnowledgeIsfollow.setSelected(true);
                        } else {
                            mIvKnowledgeIsfollow.setSelected(false);
                        }
                    }

                    // A failed request leaves the icon as it was.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Serves the prebuilt mFragments list by position, returning the same instances instead of
     * creating new ones.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position comes from the pager, here 0 to 3, matching the four titles.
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
