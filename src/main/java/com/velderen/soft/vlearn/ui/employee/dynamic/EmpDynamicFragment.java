/*
 * Shows employee dynamics for one month and one department. The screen has three summary counts in
 * a grid, a per-department table and a line chart. initEventAndData sets up the views and the
 * month dialog, then asks the presenter for default data. The presenter fills the screen through
 * the View setters. A reload is triggered in three ways: confirming a month in the dialog (month
 * label, null dept), tapping a table row after the first (current label, that row's dept_id), or
 * returning from the area filter (null date, chosen id). currentYear and currentMonth hold the
 * latest month the picker accepts.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmpStatBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.widget.MyMarkerView;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 员工动态
 */

public class EmpDynamicFragment extends MVPFragment<EmpDynamicPresenter> implements
        EmpDynamicContract.View {
    /**
     * Request code that onActivityResult matches against to pick out the filter activity's result.
     */
    private static final int REQUEST_CODE_AREA = 0x111;
    @BindView(R.id.tv_emp_dnmc_item)
    TextView mTvEmpDnmcItem;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.rcv_emp_dnmc_item)
    RecyclerView mRcvEmpDnmcItem;
    @BindView(R.id.tv_emp_dnmc_table)
    TextView mTvEmpDnmcTable;
    @BindView(R.id.rcv_emp_dnmc_table)
    RecyclerView mRcvEmpDnmcTable;
    @BindView(R.id.tv_emp_dnmc_line)
    TextView mTvEmpDnmcLine;
    /**
     * Bound as a plain View, not a RecyclerView.
     */
    @BindView(R.id.v_emp_dnmc_line)
    View mRcvEmpDnmcLine;
    @BindView(R.id.lc_emp_dnmc)
    LineChart mLcEmpDnmc;


    /**
     * Holds exactly three counts in the order total, leave, new. bindData picks the title and
     * color by adapter position, so a fourth item would overflow those arrays.
     */
    private SingleRecycleAdapter<Long> mEmployeeCountAdapter;
    private EmpDynamicTableAdapter mEmpDnmcTableAdapter;
    private CommonAlertDialog      mMonthSelectDialog;
    private int currentYear;
    /**
     * Zero-based, like Calendar.MONTH.
     */
    private int currentMonth;

    public static EmpDynamicFragment newInstance() {
        Bundle args = new Bundle();
        EmpDynamicFragment fragment = new EmpDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_dynamic;
    }

    /**
     * Setup runs before the first request, so any presenter callback finds the adapters, the chart
     * and the time label already in place.
     */
    @Override
    protected void initEventAndData() {
        initRecycleViews();
        initLineChart();
        initDatePickDialog();

        // Null date and null dept leave the choice of month and department to the presenter.
        mPresenter.getDynamicData(null,null);
    }

    private void initRecycleViews() {
        mRcvEmpDnmcItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        final Context mContext = this.mContext;
        final int[] titles = {R.string.emp_sum, R.string.emp_leave, R.string.emp_new};
        final int[] colorResId = {R.color.orange, R.color.green, R.color.colorPrimary};
        mEmployeeCountAdapter = new SingleRecycleAdapter<Long>(mContext, R.layout.item_employee_summary) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, Long item) {
                // Position 0, 1 and 2 select the sum, leave and new titles and colors.
                viewHolder.getTextView(R.id.tv_summary_name).setText(ResourceUtils.getString(titles[viewHolder.getAdapterPosition()]));
                viewHolder.getView(R.id.v_summary_tip).setBackgroundResource(colorResId[viewHolder.getAdapterPosition()]);
                // A null count shows as the text "null".
                viewHolder.getTextView(R.id.tv_summary_count).setText("" + item);
            }
        };
        mRcvEmpDnmcItem.setAdapter(mEmployeeCountAdapter);


        // The table does not scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvEmpDnmcTable.setLayoutManager(linearLayoutManager);
        mEmpDnmcTableAdapter = new EmpDynamicTableAdapter(mContext,new EmpDynamicTableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Row 0 is ignored. Every other row reloads the selected month for that row's
                // department.
                if(position != 0) {
                    mPresenter.getDynamicData(mTvSelectedTime.getText().toString(), mEmpDnmcTableAdapter.getItems().get(position).getDept_id());
                }
            }
        });
        mRcvEmpDnmcTable.setAdapter(mEmpDnmcTableAdapter);

    }

    private void initLineChart() {
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.layout_marker_chart);
        mv.setChartView(mLcEmpDnmc); // For bounds control
        mLcEmpDnmc.setMarker(mv); // Set the marker to the chart


        mLcEmpDnmc.getDescription().setEnabled(false);
        mLcEmpDnmc.setDrawGridBackground(false);
        mLcEmpDnmc.setBackgroundColor(Color.WHITE);


        XAxis xAxis = mLcEmpDnmc.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // The x range is fixed from 0.9 to 31, so whole values 1 through 31 fit and 1 sits just
        // off the left edge.
        xAxis.setAxisMinimum(0.9f);
        xAxis.setAxisMaximum(31f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 3.7 is labelled "3".
                return "" + (int) value;
            }
        });


        YAxis yLeftAxis = mLcEmpDnmc.getAxisLeft();
        // A minimum just below zero lifts zero-valued points off the axis line.
        yLeftAxis.setAxisMinimum(-0.1f);
        yLeftAxis.setDrawGridLines(false);
        // This later call wins, so horizontal grid lines are drawn.
        yLeftAxis.setDrawGridLines(true);
        // A step of 1 keeps the labels whole, so the int formatter never prints the same label
        // twice.
        yLeftAxis.setGranularity(1f);
        yLeftAxis.setGranularityEnabled(true);
        yLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });


        mLcEmpDnmc.getAxisRight().setEnabled(false);

        // Axes stay fixed and do not rescale to the visible data.
        mLcEmpDnmc.setAutoScaleMinMaxEnabled(false);

        mLcEmpDnmc.animateXY(1000, 1000);
        mLcEmpDnmc.setNoDataText(ResourceUtils.getString(R.string.no_data_to_show));
        mLcEmpDnmc.setNoDataTextColor(ResourceUtils.getColor(R.color.text_thirdly));

        mLcEmpDnmc.getLegend().setEnabled(false);
    }

    private void initDatePickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_select_picker, null);
        final NumberPicker yearPicker = (NumberPicker) view.findViewById(R.id.np_year);
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.np_month);

        Calendar calendar = Calendar.getInstance();

        final int yearSys = calendar.get(Calendar.YEAR);
        final int monthSys = calendar.get(Calendar.MONTH);
        currentYear = yearSys;
        // On the 1st of a month the previous month counts as the latest. For example, day 1 with
        // Calendar month 4 gives currentMonth 3.
        currentMonth = calendar.get(Calendar.DAY_OF_MONTH) == 1 ? monthSys - 1 : monthSys;
        // on the 1st of January the last full month is December of the previous year
        if (currentMonth < 0) {
            currentMonth = 11;
            currentYear--;
        }

        // The label is 1-based, so currentMonth 0 shows as "…年1月".
        mTvSelectedTime.setText(currentYear + "年" + (currentMonth + 1) + "月");

        // Index i stands for year 1970 + i, and the array has currentYear − 1969 entries ending at
        // currentYear.
        String[] years = new String[currentYear - 1970 + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = "" + (i + 1970);
        }
        yearPicker.setDisplayedValues(years);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(years.length - 1);
        // The wheel starts on the latest year.
        yearPicker.setValue(years.length - 1);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = "" + (i + 1);
        }
        monthPicker.setDisplayedValues(months);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(months.length - 1);
        // Month index i shows as i + 1, so the zero-based currentMonth can be used as the value
        // directly.
        monthPicker.setValue(currentMonth);
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mMonthSelectDialog = new CommonAlertDialog.Builder(mContext)
                .setContentView(view)
                .setTitle("选择月份")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In the latest year, months after currentMonth are rejected. The dialog
                        // stays open because dismiss is not called. Earlier years accept all
                        // twelve months.
                        if (yearPicker.getValue() + 1970 == currentYear && monthPicker.getValue() > currentMonth) {
                            showToast("所选月份暂无统计数据");
                        } else {
                            // Rebuilds the label from the two indexes. For example, year index 0
                            // and month index 4 give "1970年5月".
                            String chooseMonth = 1970 + yearPicker.getValue() + "年" + (monthPicker.getValue() + 1) + "月";
                            mTvSelectedTime.setText(chooseMonth);
                            mPresenter.getDynamicData(chooseMonth,null);//加载选中月份的数据
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @OnClick(R.id.tv_selected_time)
    public void onMonthSelected(){
        // Guards against showing the dialog before it is built or while it is already open.
        if(null != mMonthSelectDialog && !mMonthSelectDialog.isShowing()){
            mMonthSelectDialog.show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.act_filter) {
            startActivityForResult(AreaDeptFilterActivity.getIntent(mContext, "筛选地区"), REQUEST_CODE_AREA);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK) {
            // A result without the extra yields 0L as the id.
            Long id = data.getLongExtra("result_id", 0L);
            try {
                mPresenter.getDynamicData(null,id);
            } catch (NumberFormatException e) {
                Logger.e(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public void setEmployeeCount(Long totalCount, Long leaveCount, Long newCount) {
        // The order here must match the titles and colors used in bindData.
        mEmployeeCountAdapter.setData(Arrays.asList(totalCount, leaveCount, newCount));

    }

    @Override
    public void setEmployeeTable(List<EmpStatBean.ReportDetailBean> beanList) {
        mEmpDnmcTableAdapter.setData(beanList);
    }

    @Override
    public void setEmployeeLineChart(LineData been) {
        // Existing data is cleared first, so passing null leaves the chart empty and showing the
        // no-data text.
        if (been == null && !mLcEmpDnmc.isEmpty()) {
            mLcEmpDnmc.clearValues();
        }
        mLcEmpDnmc.setData(been);
        // Forces a redraw with the new data.
        mLcEmpDnmc.invalidate();
    }

    @Override
    public void setDeptTitle(String title) {
        mTvEmpDnmcItem.setText(title);
    }

    @Override
    public boolean back2LastDept() {
        return mPresenter.back2LastDept();
    }

}
