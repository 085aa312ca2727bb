/*
 * Shows the passed ranking for one evaluation plan: the current user's own rank in a header, then
 * a list of passed members. getData asks EvaluationApi.getRankList for type 1. The header is
 * driven only by getMyRank. The list is driven by getRankList, which is copied into mList, the
 * same list object ChartsAdapter was built with, and then redrawn through notifyDataSetChanged.
 * The loading, empty and list views switch as in NotPassedFragment, but the failure and empty
 * cases leave the header as it was. No parent tab label is changed here.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsAdapter;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PassedFragment extends SimpleFragment {

    private static final String PLAN_ID = "plan_id";
    /**
     * Ranking type sent to getRankList to select the passed list; NotPassedFragment sends 0.
     */
    private static final int TYPE_PASSED = 1;

    /**
     * Assigned by PassedFragment_MembersInjector during initInject, and needed before getData
     * runs.
     */
    @Inject
    EvaluationApi mEvaluationApi;

    protected CompositeSubscription mCompositeSubscription;
    @BindView(R.id.lv_charts_time)
    RecyclerView mLvChartsTime;
    @BindView(R.id.lly_my_rank)
    LinearLayout mLlyMyRank;
    @BindView(R.id.iv_my_charts_icon)
    ImageView mIvMyChartsIcon;
    @BindView(R.id.tv_my_charts_top)
    TextView mTvMyChartsTop;
    @BindView(R.id.tv_my_charts_time)
    TextView mTvMyChartsTime;
    @BindView(R.id.page_loading)
    LinearLayout mLoadingPage;
    @BindView(R.id.page_empty)
    LinearLayout mEmptyPage;
    /**
     * Reads its rows straight from mList, so any change to that list must be followed by a notify
     * call.
     */
    ChartsAdapter mAdapter;
    /**
     * This instance is shared with mAdapter, so it must be cleared and refilled rather than
     * replaced by a new list.
     */
    List<ChartsImpl> mList;

    /**
     * planId must not be null, because putLong unboxes it to a primitive long.
     */
    public static PassedFragment newInstance(Long planId) {
        Bundle arguments = new Bundle();
        arguments.putLong(PLAN_ID, planId);
        PassedFragment mainFragment = new PassedFragment();
        mainFragment.setArguments(arguments);

        return mainFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charts_time;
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

        mList = new ArrayList<>();
        // The adapter is given mList itself, which is why the success path mutates that list in
        // place.
        mAdapter = new ChartsAdapter(mContext, mList);
        mLvChartsTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvChartsTime.setAdapter(mAdapter);
    }

    private void getData() {
        // Reads 0 if the argument is absent, because Bundle.getLong defaults to 0.
        Long planId = getArguments().getLong(PLAN_ID);

        Subscription subscription = mEvaluationApi.getRankList(planId, TYPE_PASSED)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<RankBean>>() {
                    @Override
                    public void onSucceed(HttpResult<RankBean> response) {

                        // A response with no result body goes to the error path with a message.
                        if (response.getResult() == null) {
                            onError(new Throwable("获取数据为空"));
                        } else {
                            // The header depends only on whether the user has an own rank. It is
                            // handled before, and independently of, the list below.
                            if (response.getResult().getMyRank() == null) {
                                mLlyMyRank.setVisibility(View.GONE);
                            } else {
                                mLlyMyRank.setVisibility(View.VISIBLE);
                                // A null rownum is shown as 0; for example, rownum 3 reads 3名.
                                mTvMyChartsTop.setText(String.valueOf(Preconditions.checkNotNull(response.getResult().getMyRank().getRownum(), 0)) + "名");
                                // The score goes into the exam_score string resource, with 0 used
                                // when it is null.
                                mTvMyChartsTime.setText(ResourceUtils.getString(R.string.exam_score, Preconditions.checkNotNull(response.getResult().getMyRank().getScore(), 0)));
                                ImageHelper.loadAvatar(mContext, response.getResult().getMyRank().getHeadIcon(), mIvMyChartsIcon, true, true);
                            }
                            // Even when the header is visible, an empty rank list still switches
                            // to the empty page.
                            if (!ListUtils.isEmpty(response.getResult().getRankList())) {
                                mLoadingPage.setVisibility(View.GONE);
                                mEmptyPage.setVisibility(View.GONE);
                                mLvChartsTime.setVisibility(View.VISIBLE);
                                // Clearing and refilling keeps the adapter's list reference valid;
                                // notifyDataSetChanged then redraws every row.
                                mList.clear();
                                mList.addAll(response.getResult().getRankList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mLoadingPage.setVisibility(View.GONE);
                                mEmptyPage.setVisibility(View.VISIBLE);
                                mLvChartsTime.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Only the list area switches to the error state; the header keeps
                        // whatever the last successful response set.
                        mLoadingPage.setVisibility(View.GONE);
                        mEmptyPage.setVisibility(View.VISIBLE);
                        mLvChartsTime.setVisibility(View.GONE);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        // Runs when subscribe is called, before the response, so the loading page
                        // appears first.
                        super.onStart();
                        mLoadingPage.setVisibility(View.VISIBLE);
                        mEmptyPage.setVisibility(View.GONE);
                        mLvChartsTime.setVisibility(View.GONE);
                    }
                });
        // Registers the request through the inherited addSubscription.
        addSubscription(subscription);
    }

}
