/*
 * Butter Knife binder for StatisticsFragment: the constructor looks up each annotated view by id
 * in the inflated source view and writes it into the fragment's field, and unbind clears those
 * fields again. findRequiredViewAsType throws an exception naming the field when an id is missing
 * or the view has another type, so the layout must contain all nine views.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velderen.soft.vlearn.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
    private StatisticsFragment target;

    @UiThread
    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // Fields are filled in this order, so a failure partway through leaves the earlier ones
        // set.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvExamLine = Utils.findRequiredViewAsType(source, R.id.tv_exam_line, "field 'mTvExamLine'", TextView.class);
        target.mTvStatisticsTotal = Utils.findRequiredViewAsType(source, R.id.tv_statistics_total, "field 'mTvStatisticsTotal'", TextView.class);
        target.mTvStatisticsQualified = Utils.findRequiredViewAsType(source, R.id.tv_statistics_qualified, "field 'mTvStatisticsQualified'", TextView.class);
        target.mTvStatisticsAverage = Utils.findRequiredViewAsType(source, R.id.tv_statistics_average, "field 'mTvStatisticsAverage'", TextView.class);
        target.mTvStatisticsHighest = Utils.findRequiredViewAsType(source, R.id.tv_statistics_highest, "field 'mTvStatisticsHighest'", TextView.class);
        target.mLineChartStatistics = Utils.findRequiredViewAsType(source, R.id.line_chart_statistics, "field 'mLineChartStatistics'", LineChart.class);
        target.mViewPagerStatistics = Utils.findRequiredViewAsType(source, R.id.view_pager_statistics, "field 'mViewPagerStatistics'", ViewPager.class);
        target.mTabStatistics = Utils.findRequiredViewAsType(source, R.id.tab_statistics, "field 'mTabStatistics'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be garbage-collected while the
        // fragment object lives on.
        target.mToolbar = null;
        target.mTvExamLine = null;
        target.mTvStatisticsTotal = null;
        target.mTvStatisticsQualified = null;
        target.mTvStatisticsAverage = null;
        target.mTvStatisticsHighest = null;
        target.mLineChartStatistics = null;
        target.mViewPagerStatistics = null;
        target.mTabStatistics = null;
    }
}
