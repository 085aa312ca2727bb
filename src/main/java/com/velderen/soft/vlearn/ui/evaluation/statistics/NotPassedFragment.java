/*
 * Shows the members who have not passed one evaluation plan, as a vertical list of avatar, name
 * and whole-number score. newInstance stores the plan id in the fragment arguments.
 * initEventAndData builds the adapter and then starts the request, so the adapter exists before
 * any response arrives. getData asks EvaluationApi.getRankList for type 0 on the schedulers set by
 * RxUtil. Each of the subscriber's callbacks shows exactly one of three views: loading, empty or
 * the list. A non-empty result also updates the parent StatisticsFragment's tab label with the
 * count.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.RankBean;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class NotPassedFragment extends SimpleFragment {

    /**
     * Argument key written by newInstance and read back by getData; both must use the same string.
     */
    private static final String PLAN_ID = "plan_id";
    /**
     * Ranking type sent to getRankList to select the not-passed list; PassedFragment sends 1 for
     * the passed list.
     */
    private static final int TYPE_NOT_PASSED = 0;

    /**
     * Assigned by NotPassedFragment_MembersInjector when initInject runs; getData dereferences it,
     * so injection has to happen before initEventAndData.
     */
    @Inject
    EvaluationApi mEvaluationApi;

    protected CompositeSubscription mCompositeSubscription;
    @BindView(R.id.lv_statistics_not_pass)
    RecyclerView mLvStatisticsNotPass;
    @BindView(R.id.page_loading)
    LinearLayout mLoadingPage;
    @BindView(R.id.page_empty)
    LinearLayout mEmptyPage;
    /**
     * Created in initView; the success callback calls setData on it, so initView must run before
     * getData, which is the order initEventAndData uses.
     */
    SingleRecycleAdapter<PassedItem> mAdapter;

    /**
     * planId must not be null, because putLong takes a primitive long and unboxing a null Long
     * throws NullPointerException.
     */
    public static NotPassedFragment newInstance(Long planId) {
        Bundle arguments = new Bundle();
        arguments.putLong(PLAN_ID, planId);
        NotPassedFragment mainFragment = new NotPassedFragment();
        mainFragment.setArguments(arguments);

        return mainFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_not_pass;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initView();
        getData();
    }

    private void initView() {

        mAdapter = new SingleRecycleAdapter<PassedItem>(mContext, R.layout.item_charts_without_top) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, PassedItem item) {
                // Runs once per row; the item comes from the list handed to setData in the success
                // callback.
                ImageHelper.loadAvatar(NotPassedFragment.this.mContext, item.getAvatar(), viewHolder.getImageView(R.id.iv_charts_icon), true);
                viewHolder.getView(TextView.class, R.id.tv_charts_name).setText(item.getUserName());
                // A missing score falls back to 0, so the row reads 0分 instead of failing.
                double score = Preconditions.checkNotNull(item.getScore(), 0d);
                // The cast truncates toward zero, so a score of 59.8 is shown as 59分.
                viewHolder.getTextView(R.id.tv_charts_time).setText((int) score + "分");
                // This layout has a rank label that is hidden on every row of the not-passed list.
                viewHolder.getView(R.id.tv_charts_name_top).setVisibility(View.GONE);
            }
        };
        mLvStatisticsNotPass.setAdapter(mAdapter);
        mLvStatisticsNotPass.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    private void getData() {
        // Bundle.getLong returns 0 when the key is absent, so a fragment built without newInstance
        // would request plan 0.
        Long planId = getArguments().getLong(PLAN_ID);

        Subscription subscription = mEvaluationApi.getRankList(planId, TYPE_NOT_PASSED)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<RankBean>>() {
                    @Override
                    public void onSucceed(HttpResult<RankBean> response) {
                        // A response with no result body goes to the error path with a message
                        // instead of showing the empty page directly.
                        if (response.getResult() == null) {
                            onError(new Throwable("获取数据为空"));
                        } else if (!ListUtils.isEmpty(response.getResult().getRankList())) {
                            mLoadingPage.setVisibility(View.GONE);
                            mEmptyPage.setVisibility(View.GONE);
                            mLvStatisticsNotPass.setVisibility(View.VISIBLE);
                            mAdapter.setData(response.getResult().getRankList());
                            // The label is set only when the parent is a StatisticsFragment and
                            // the list is non-empty. For example, 3 entries turn tab index 1 into
                            // 未通过(3); an empty result leaves the label unchanged.
                            if (getParentFragment() instanceof StatisticsFragment) {
                                ((StatisticsFragment) getParentFragment()).modifyTabText(1, "未通过(" + response.getResult().getRankList().size() + ")");
                            }
                        } else {
                            mLoadingPage.setVisibility(View.GONE);
                            mEmptyPage.setVisibility(View.VISIBLE);
                            mLvStatisticsNotPass.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mLoadingPage.setVisibility(View.GONE);
                        mEmptyPage.setVisibility(View.VISIBLE);
                        mLvStatisticsNotPass.setVisibility(View.GONE);
                        // The empty page doubles as the error state, and the toast carries the
                        // failure message.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, before the request can complete,
                        // so the loading page is always shown first.
                        super.onStart();
                        mLoadingPage.setVisibility(View.VISIBLE);
                        mEmptyPage.setVisibility(View.GONE);
                        mLvStatisticsNotPass.setVisibility(View.GONE);
                    }
                });
        // The subscription is kept through the inherited addSubscription so the base fragment
        // holds a reference to the running request.
        addSubscription(subscription);
    }
}
