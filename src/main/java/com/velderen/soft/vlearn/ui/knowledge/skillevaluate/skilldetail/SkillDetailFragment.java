/*
 * Shows one library's skill evaluation as either a radar chart or a progress list, and an options
 * menu item switches between the two. The library id travels in the arguments bundle from
 * newInstance to initEventAndData. That method prepares the list adapter and the data-independent
 * chart style, then asks the injected presenter to load items. The presenter answers through
 * showData, which fills the adapter, builds the chart entries and shows the chart first, or shows
 * the empty layout when there is nothing. The isHasDate flag decides whether menu selections are
 * handled, and the menu icon's level records which view is on screen.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateProgressItem;

import java.util.ArrayList;
import java.util.List;

public class SkillDetailFragment extends MVPFragment<SkillDetailPresenter>
        implements SkillDetailContract.View {
    private static final String TAG = SkillDetailFragment.class.getSimpleName();

    /**
     * Bundle key written by newInstance and read back in initEventAndData; both sides must use
     * this same constant.
     */
    private static final String LIB_ID = "LIB_ID";
    @BindView(R.id.lv_knowledge_skill)
    RecyclerView mLvKnowledgeSkill;
    @BindView(R.id.radar_knowledge_skill)
    RadarChart mChart;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    SingleRecycleAdapter<SkillEvaluateProgressItem> mAdapter;
    /**
     * Library id read from the arguments and passed to the presenter.
     */
    int id;
    /**
     * True only after showData delivered a non-empty list; while false, onOptionsItemSelected
     * ignores every item and returns false.
     */
    boolean isHasDate;

    /**
     * Stores the id in the fragment's arguments rather than a field, so Android restores it when
     * it recreates the fragment.
     */
    public static SkillDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(LIB_ID, id);
        SkillDetailFragment fragment = new SkillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置可懒加载
        setFragmentLazyLoad(true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_viewpager_recyclerview;
    }

    @Override
    protected void initEventAndData() {
        // Requires creation through newInstance, since the id is read from the arguments bundle.
        id = getArguments().getInt(LIB_ID);
        // The adapter and the chart are set up before the request, so initData can use both when
        // showData arrives.
        initRecyclerView();
        initCharts();
        mPresenter.getSkillList(id);
    }

    private void initData(List<SkillEvaluateProgressItem> list) {
        // When ListUtils.isEmpty reports no items, both the list and the chart are hidden, the
        // empty layout is shown and the menu toggle stays inert.
        if (ListUtils.isEmpty(list)) {
            isHasDate=false;
            mLvKnowledgeSkill.setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            isHasDate=true;
            mLayoutEmpty.setVisibility(View.GONE);
        }
        // The adapter gets the same list as the chart, so the list view is already filled when the
        // menu switches to it.
        mAdapter.setData(list);
        final ArrayList<String> xVals = new ArrayList<>();
        List<RadarEntry> yVals = new ArrayList<>();
        //最重要的两个参数
        for (SkillEvaluateProgressItem item : list) {
            // Each item gives one radar axis, and its title is added at the same index as its
            // progress entry, so label i and value i stay paired.
            xVals.add(item.getTitle());
            yVals.add(new RadarEntry(item.getProgress()));
        }
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Maps an axis position to a title by index, and the modulo wraps values past the
                // end. For example, with three titles a value of 4 gives index 1. An empty list
                // yields an empty label.
                return xVals.size() == 0 ? "" : xVals.get((int) (v % xVals.size()));
            }
        });
        mChart.setRotationEnabled(false);// 是否可以旋转雷达图
        /*** 设置雷达图的 Marker*/
        RadarMarkerView mv = new RadarMarkerView(mContext, R.layout
                .layout_marker_chart);
        // Set the marker to the chart
        mv.setChartView(mChart);
        // Attaches a marker view built from layout_marker_chart, which the chart draws for a
        // highlighted entry.
        mChart.setMarker(mv);

        XAxis xAxis = mChart.getXAxis();
        //设置xy轴字体大小
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setTextColor(getResources().getColor(R.color.text_thirdly));
        //设置反射区域的属性
        RadarDataSet set = new RadarDataSet(yVals, null);
        // The data set above has a null label, which is not shown because initCharts turns the
        // legend off; the line and the fill both use the primary colour.
        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setDrawFilled(true);
        set.setFillAlpha(80);
        set.setLineWidth(1f);
        set.setFillColor(getResources().getColor(R.color.colorPrimary));
        set.setDrawHighlightCircleEnabled(true);
        set.setDrawHighlightIndicators(false);
        RadarData data = new RadarData(set);
        data.setValueTextColor(getResources().getColor(R.color.text_thirdly));
        data.setDrawValues(true);
        data.setValueTextSize(DensityUtils.px2sp(mContext, 14));
        // 设置图表数据
        mChart.setData(data);
        // 刷新图标
        mChart.invalidate();
        // With data, the chart is the default view, which matches icon level 1 in
        // onCreateOptionsMenu.
        mLvKnowledgeSkill.setVisibility(View.GONE);
        mChart.setVisibility(View.VISIBLE);
    }

    /**
     * Applies style that does not depend on the data, once and before any request; the no-data
     * text shows until initData supplies entries.
     */
    private void initCharts() {
        //样式
        mChart.setWebLineWidth(1.5f);
        mChart.setWebLineWidthInner(1f);
        //设置背景圆网颜色
        mChart.setWebColor(Color.rgb(140, 149, 170));
        mChart.setWebColorInner(Color.rgb(140, 149, 170));
        //设置透明值
        mChart.setWebAlpha(100);
        mChart.scheduleLayoutAnimation();
        // 不显示数据描述
        mChart.getLegend().setEnabled(false);
        //中间设置没有数据时显示的文字
        mChart.setNoDataText("暂无数据！");
        mChart.setNoDataTextColor(getResources().getColor(R.color.text_thirdly));
        mChart.getDescription().setEnabled(false);

        //设置网上Y轴坐标值的大小和颜色
        mChart.getYAxis().setTextColor(getResources().getColor(R.color.text_thirdly));
        mChart.getYAxis().setTextSize(DensityUtils.px2sp(mContext, 14));
        // Starting the value axis at zero keeps a progress of 0 at the centre; five labels are
        // requested without forcing exact spacing.
        mChart.getYAxis().setAxisMinimum(0);
        mChart.getYAxis().setLabelCount(5, false);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.item_radar);
        // The icon level encodes the current view: 1 while the chart is visible, 2 while it is
        // hidden, so a tap can tell which way to switch.
        if (mChart.getVisibility() == View.GONE) {
            item.getIcon().setLevel(2);
        } else {
            item.getIcon().setLevel(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        // Without data neither view should appear, so nothing is toggled and false is returned,
        // even for other items.
        if (isHasDate) {
            switch (item.getItemId()) {
                case R.id.item_radar:
                    // Level 2 means the list is on screen, so this switches to the chart and sets
                    // level 1; otherwise it switches to the list and sets level 2.
                    if (item.getIcon().getLevel() == 2) {
                        mLvKnowledgeSkill.setVisibility(View.GONE);
                        mChart.setVisibility(View.VISIBLE);
                        item.getIcon().setLevel(1);
                    } else {
                        mChart.setVisibility(View.GONE);
                        mLvKnowledgeSkill.setVisibility(View.VISIBLE);
                        item.getIcon().setLevel(2);
                    }
                    isConsumed = true;
                    break;
                default:
                    isConsumed = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return isConsumed;
    }


    private void initRecyclerView() {
        // Each row shows the title, a progress bar and the progress as text. The int is turned
        // into a string because TextView.setText(int) would treat it as a string resource id.
        mAdapter = new SingleRecycleAdapter<SkillEvaluateProgressItem>(mContext, R.layout
                .item_knowledge_skill_progress) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, SkillEvaluateProgressItem item) {
                ((TextView) viewHolder.getView(R.id.tv_know_skill_title)).setText(item.getTitle());
                ((ProgressBar) viewHolder.getView(R.id.progress_know_skill)).setProgress(item
                        .getProgress());
                (((TextView) viewHolder.getView(R.id.tv_know_skill_progress)))
                        .setText(item.getProgress() + "");
            }
        };
        mLvKnowledgeSkill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        mLvKnowledgeSkill.setAdapter(mAdapter);
    }

    @Override
    public void showData(List<SkillEvaluateProgressItem> data) {
        // The presenter calls this after a successful load; all display work happens in initData.
        initData(data);
    }

}
