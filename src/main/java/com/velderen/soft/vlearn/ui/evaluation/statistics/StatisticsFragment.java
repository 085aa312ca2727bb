/*
 * Shows exam statistics for one plan: a line chart of how many staff got each score, four summary
 * figures, and a pager of two child fragments for the plan. The plan id and name come from the
 * arguments bundle written by newInstance. initEventAndData builds the pager and the chart, then
 * getData sends both API requests together. Once both answer, the score list goes to
 * generateDataLine and the summary goes to calculateData. The mFragments list is shared by the
 * fragment and StatisticsAdapter, so calculateData can rewrite tab titles that the pager reads
 * back.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.ExamStatSummary;
import com.velderen.soft.vlearn.api.evaluation.ExamStatistic;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.widget.MyMarkerView;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

/**
 * 统计分析Fragment.
 */

public class StatisticsFragment extends SimpleFragment {

    /**
     * Argument keys: newInstance writes them, and initEventAndData, initViewPager and getData read
     * them back.
     */
    private static final String PLAN_ID = "plan_id";
    private static final String PLAN_NAME = "plan_name";

    /**
     * Set by initInject through the fragment component; getData needs it to be non-null.
     */
    @Inject public EvaluationApi mEvaluationApi;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_exam_line) TextView mTvExamLine;
    @BindView(R.id.tv_statistics_total) TextView mTvStatisticsTotal;
    @BindView(R.id.tv_statistics_qualified) TextView mTvStatisticsQualified;
    @BindView(R.id.tv_statistics_average) TextView mTvStatisticsAverage;
    @BindView(R.id.tv_statistics_highest) TextView mTvStatisticsHighest;
    @BindView(R.id.line_chart_statistics) LineChart mLineChartStatistics;
    @BindView(R.id.view_pager_statistics) ViewPager mViewPagerStatistics;
    @BindView(R.id.tab_statistics) TabLayout mTabStatistics;

    /**
     * Plan id from the arguments, passed to both child fragments and to both API calls.
     */
    private Long mPlanId;

    /**
     * Shown when the zipped request starts and dismissed in onCompleted.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Titles and fragments for the pager in tab order; calculateData rewrites the titles at index
     * 0 and 1.
     */
    StatisticsAdapter mAdapter;
    List<FragmentPair> mFragments;

    public StatisticsFragment() {}

    /**
     * Id and name go into the arguments rather than fields, so they come back when the system
     * recreates the fragment.
     */
    public static StatisticsFragment newInstance(long planId, String planName) {
        Bundle args = new Bundle();
        args.putLong(PLAN_ID, planId);
        args.putString(PLAN_NAME, planName);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The plan name becomes the toolbar title. Pager setup runs before getData because
        // calculateData writes into mFragments and into the tabs.
        String title = getArguments().getString(PLAN_NAME);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, title);
        initViewPager();
        initMPChart();
        getData();
    }

    private void initViewPager() {
        mPlanId = getArguments().getLong(PLAN_ID);
        mFragments = new ArrayList<>();
        // Both titles start with a count of zero until calculateData replaces them with the
        // summary's passed and unpassed numbers.
        mFragments.add(new FragmentPair("已通过(0)", PassedFragment.newInstance(mPlanId)));
        mFragments.add(new FragmentPair("未通过（0）", NotPassedFragment.newInstance(mPlanId)));
        // The child fragment manager ties the pages to this fragment, and setupWithViewPager then
        // builds one tab per page from getPageTitle.
        mAdapter = new StatisticsAdapter(getChildFragmentManager());
        mViewPagerStatistics.setAdapter(mAdapter);
        mTabStatistics.setupWithViewPager(mViewPagerStatistics);
        mLoadingDialog = DialogFactory.getLoadingDialog(mContext);
    }

    private void initMPChart() {

        //设置MarkerView
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.layout_marker_chart);
        mv.setChartView(mLineChartStatistics);
        mLineChartStatistics.setMarker(mv);
        //设置无数据时的提示
        mLineChartStatistics.setNoDataText(ResourceUtils.getString(R.string.no_data_to_show));
        mLineChartStatistics.setNoDataTextColor(ResourceUtils.getColor(R.color.text_thirdly));

        mLineChartStatistics.getDescription().setEnabled(false);
        mLineChartStatistics.setDrawGridBackground(false);
        mLineChartStatistics.setBackgroundColor(Color.WHITE);

        XAxis xAxis = mLineChartStatistics.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Up to 10 labels; false lets the chart choose label positions instead of forcing exactly
        // 10.
        xAxis.setLabelCount(10, false);
        // The x axis is fixed at 0 to 100.1, a little past 100, whatever the data holds.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(100.1f);

        YAxis yLeftAxis = mLineChartStatistics.getAxisLeft();
        // Counts start at zero; generateDataLine sets the maximum for each data set.
        yLeftAxis.setAxisMinimum(0f);
        yLeftAxis.setDrawAxisLine(true);
        yLeftAxis.setDrawGridLines(false);
        // Staff counts are whole numbers, so labels drop the fraction. With granularity 1 the axis
        // also places no labels between integers, which would otherwise show 2.5 as a second "2".
        yLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });
        yLeftAxis.setGranularity(1f);
        yLeftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mLineChartStatistics.getAxisRight();
        rightAxis.setEnabled(false);

        // The y range keeps the explicit min and max instead of following the visible entries.
        mLineChartStatistics.setAutoScaleMinMaxEnabled(false);

        mLineChartStatistics.getLegend().setEnabled(false);
    }

    private void getData() {
        mPlanId = getArguments().getLong(PLAN_ID);

        // zip pairs one emission from each request, so onSucceed runs only after both have
        // answered. Each request is composed with the shared HTTP scheduling transformer.
        Subscription subscription =
                Observable.zip(
                    mEvaluationApi.getExamStatistic(mPlanId).compose(RxUtil.rxHttpSchedulerHelper()),
                    mEvaluationApi.getExamStatSummary(mPlanId).compose(RxUtil.rxHttpSchedulerHelper()),
                    new Func2<HttpResult<List<ExamStatistic>>,
                            HttpResult<ExamStatSummary>, ChartResponse>() {
                        @Override
                        public ChartResponse call(HttpResult<List<ExamStatistic>> listHttpResult,
                                                  HttpResult<ExamStatSummary> examStatSummaryHttpResult) {
                            return new ChartResponse(listHttpResult, examStatSummaryHttpResult);
                        }
                    })
                .subscribe(new HttpSubscribe<ChartResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog appears when the subscription starts, before either response.
                        mLoadingDialog.show();
                    }

                    @Override
                    public void onSucceed(ChartResponse response) {
                        // A null score list clears any earlier points. Otherwise the new data
                        // replaces the old and invalidate redraws; generateDataLine returns null
                        // when the list is empty.
                        if (response.statistics.getResult() == null) {
                            if (!mLineChartStatistics.isEmpty()) {
                                mLineChartStatistics.clearValues();
                            }
                        } else {
                            mLineChartStatistics.setData(generateDataLine(response.statistics.getResult()));
                            mLineChartStatistics.invalidate();
                        }

                        // The summary is applied even when the score list is null, and
                        // calculateData itself ignores a null summary.
                        calculateData(response.summary.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mLoadingDialog.dismiss();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Builds one line from (score, staff count) points and rescales the left axis to fit. Returns
     * null when ListUtils reports the list as empty.
     */
    private LineData generateDataLine(List<ExamStatistic> list) {
        LineData d = null;
        if (ListUtils.isEmpty(list)) {
            return d;
        }

        ArrayList<Entry> e1 = new ArrayList<>();
        // The largest staff count is tracked in the same pass that builds the entries.
        float maxCount = 0;
        for (int i = 0; i < list.size(); i++) {
            float staffNum = list.get(i).getStaffNum();
            if (maxCount < staffNum) {
                maxCount = staffNum;
            }
            e1.add(new Entry(list.get(i).getScore(), staffNum));
        }

        //动态设置Y轴的最大值
        YAxis yAxis = mLineChartStatistics.getAxisLeft();
        yAxis.setAxisMinimum(0);
        // Leaves one unit of headroom above the tallest point: counts 3, 7 and 5 give a maximum of
        // 7 and an axis top of 8.
        yAxis.setAxisMaximum(maxCount + 1);
        //对e1按x轴升序排序
        Collections.sort(e1, new Comparator<Entry>() {
            @Override
            public int compare(Entry o1, Entry o2) {
                // A three-way float comparison. Equal scores keep their relative order because
                // Collections.sort is stable.
                return o1.getX() > o2.getX() ? 1 : (o1.getX() < o2.getX() ? -1 : 0);
            }
        });

        LineDataSet d1 = new LineDataSet(e1, "考试分数");

        d1.setLineWidth(2f);
        d1.setCircleRadius(1.5f);
        d1.setColor(ResourceUtils.getColor(R.color.colorPrimary));
        d1.setCircleColor(ResourceUtils.getColor(R.color.colorPrimaryDark));
        d1.setDrawCircleHole(false);

        // No value labels and no fill under the line; only the line and small solid dots are
        // drawn.
        d1.setDrawValues(false);
        d1.setDrawFilled(false);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);

        d = new LineData(sets);
        return d;
    }

    /**
     * Fills the four summary texts and the two tab titles. A null summary leaves all of them as
     * they were.
     */
    private void calculateData(ExamStatSummary data) {
        if (data == null) {
            return;
        }

        Integer totalMan = data.getStaffNumber();
        Integer qualifiedScore = data.getGradeScore();
        Integer averageScore = data.getAvgScore();
        Integer highestScore = data.getMaxScore();

        String totalManStr = ResourceUtils.getString(R.string.exam_statistics_total, totalMan);
        String qualifiedScoreStr =
                ResourceUtils.getString(R.string.exam_statistics_qualified, qualifiedScore);
        String averageScoreStr =
                ResourceUtils.getString(R.string.exam_statistics_average, averageScore);
        String highestScoreStr =
                ResourceUtils.getString(R.string.exam_statistics_highest, highestScore);

        // Colour runs from index 3 to the end, so the first three characters keep the view's own
        // colour; a 7-character string gets characters 3 to 6 coloured. Each formatted string
        // needs at least three characters for the span range to be valid.
        setColorTextView(mTvStatisticsTotal, totalManStr,
                3, totalManStr.length(), R.color.black);
        setColorTextView(mTvStatisticsQualified, qualifiedScoreStr,
                3, qualifiedScoreStr.length(), R.color.blue);
        setColorTextView(mTvStatisticsAverage, averageScoreStr,
                3, averageScoreStr.length(), R.color.green);
        setColorTextView(mTvStatisticsHighest, highestScoreStr,
                3, highestScoreStr.length(), R.color.orange);

        // The new titles carry the summary's counts, so 12 passed gives a first title ending in
        // "(12)".
        String passCountStr = "已通过(" + data.getPassedNumber() + ")";
        String noPassCountStr = "未通过(" + data.getUnPassedNumber() + ")";
        // Updating the pair titles makes getPageTitle return the counts if the tabs are rebuilt
        // from the adapter. The live tab views are set directly below, because changing the titles
        // alone does not refresh existing tabs.
        if (!ListUtils.isEmpty(mFragments) && mFragments.size() == 2) {
            mFragments.get(0).title = passCountStr;
            mFragments.get(1).title = noPassCountStr;
        }
        // getTabAt returns null for a missing position, hence the checks.
        TabLayout.Tab tab1 = mTabStatistics.getTabAt(0);
        TabLayout.Tab tab2 = mTabStatistics.getTabAt(1);
        if (tab1 != null) {
            tab1.setText(passCountStr);
        }
        if (tab2 != null) {
            tab2.setText(noPassCountStr);
        }
    }

    /**
     * Replaces the text of one tab: index 0 or 1 picks the tab, any other index does nothing, and
     * the titles in mFragments stay unchanged.
     */
    public void modifyTabText(int index, String str) {
        TabLayout.Tab tab1 = mTabStatistics.getTabAt(0);
        TabLayout.Tab tab2 = mTabStatistics.getTabAt(1);
        if (index == 0 && tab1 != null) {
            tab1.setText(str);
        }
        if (index == 1 && tab2 != null) {
            tab2.setText(str);
        }
    }

    /**
     * Applies one foreground colour span over [start, end) of the text. Exclusive-inclusive means
     * text inserted at the end would also take the colour.
     */
    private void setColorTextView(TextView tv, String text,
                                  int start, int end,int colorId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(colorId));
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }


    /**
     * Serves the pages straight from mFragments. FragmentPagerAdapter keeps the fragments it has
     * created, so getItem is asked once per position while the manager still holds them.
     */
    private class StatisticsAdapter extends FragmentPagerAdapter {

        public StatisticsAdapter(FragmentManager fm) { super(fm); }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragments.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * The title is mutable so that calculateData can change a page title after the adapter is
     * built.
     */
    private static class FragmentPair {

        String title;
        BaseFragment fragment;

        public FragmentPair(String title, BaseFragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Pairs both zipped results: the chart points and the summary.
     */
    private static class ChartResponse {

        private HttpResult<List<ExamStatistic>> statistics;
        private HttpResult<ExamStatSummary> summary;

        public ChartResponse(HttpResult<List<ExamStatistic>> statistics,
                             HttpResult<ExamStatSummary> summary) {
            this.statistics = statistics;
            this.summary = summary;
        }
    }
}
