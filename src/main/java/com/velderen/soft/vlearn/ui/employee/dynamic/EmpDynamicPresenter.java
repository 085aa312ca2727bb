/*
 * Loads a month of employee statistics for a department and renders its title, head counts, detail
 * table and daily line chart through the view. getDynamicData resolves the month and department,
 * records the department in mLastDeptId and sends the request. A successful result is passed to
 * showResult2View, and it is also pushed onto mHttpResultStack when its department differs from
 * the previous request. back2LastDept pops that stack to redraw the previous department without a
 * new request.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmpStatBean;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManagePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 员工动态界面Presenter
 */

public class EmpDynamicPresenter extends RxPresenter<EmpDynamicContract.View> implements EmpDynamicContract.Presenter {
    private static final String TAG = EmpManagePresenter.class.getSimpleName();
    private EmployeeApi mApi;
    private UserLoginInfo mLoginInfo;
    /**
     * Holds one successful result per department change. The top entry is the latest department
     * pushed, and back2LastDept needs at least two entries to step back.
     */
    private Stack<HttpResult<EmpStatBean>> mHttpResultStack = new Stack<>();
    /**
     * Department of the latest request, or the one restored by back2LastDept. A null dept_id
     * passed to getDynamicData falls back to this value.
     */
    private Long mLastDeptId;
    /**
     * Set before each request and copied for that request, so a newer call made before the
     * response arrives does not change what the response reads.
     */
    private boolean mIsSameDeptId;

    @Inject
    public EmpDynamicPresenter(EmployeeApi api, UserLoginInfo loginInfo) {
        mApi = api;
        mLoginInfo = loginInfo;
    }

    @Override
    public void getDynamicData(String month, Long dept_id) {
        String formattedMonth = null;
        // With no month given, the current month is used, except on the 1st, which shows the
        // previous month. Calendar.MONTH is zero-based, so on 1 March mon is 2 and gives "year-2",
        // while in January mon is 0 and gives "(year-1)-12". The month is not zero-padded here.
        if (month == null) {
            Calendar c1 = Calendar.getInstance();
            int year = c1.get(Calendar.YEAR);
            int mon = c1.get(Calendar.MONTH);
            int day = c1.get(Calendar.DAY_OF_MONTH);
            // 每月1号显示上个月的数据
            if (day == 1) {
                formattedMonth = mon == 0 ? (year - 1) + "-" + 12 : year + "-" + (mon);
            } else {
                formattedMonth = year + "-" + (mon + 1);
            }
        } else {
            // 时间格式转换
            long milliSeconds = TimeUtil.getMillisFromStr(month, "yyyy年MM月");
            String showTime = TimeUtil.getStringForMillis(milliSeconds, "yyyy-MM");
            formattedMonth = showTime;
        }
        // Department falls back first to the last requested one, then to the logged-in user's
        // department.
        if (dept_id == null) {
            if (mLastDeptId == null) {
                dept_id = mLoginInfo.getDeptId();
            } else {
                dept_id = mLastDeptId;
            }
        }
        // True when only the month changed for the same department. Such a result replaces the
        // view but adds no stack entry, so each back step leaves a department. A dept_id still
        // null here never counts as the same.
        if (dept_id != null && dept_id.equals(mLastDeptId)) {
            mIsSameDeptId = true;
        } else {
            mIsSameDeptId = false;
        }

        // Updated before the response arrives, so a later call with a null department reuses it.
        mLastDeptId = dept_id;
        final boolean isSameDeptId = mIsSameDeptId;
        // The subscription is registered through addSubscrebe below, which ties its lifetime to
        // the presenter.
        Subscription subscribe = mApi.getEmployeeStatistics(formattedMonth, dept_id)
                .compose(RxUtil.<HttpResult<EmpStatBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<EmpStatBean>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<EmpStatBean> empStatBeanHttpResult) {
                        // A body with no result is sent to onError with a message instead of being
                        // stacked or drawn.
                        if (empStatBeanHttpResult.getResult() == null) {
                            onError(new Throwable("动态数据为空"));
                        } else {
                            if (!isSameDeptId) {
                                EmpDynamicPresenter.this.mHttpResultStack.push(empStatBeanHttpResult);
                            }

                            showResult2View(empStatBeanHttpResult);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // Failure zeroes the counts and clears the table and chart. The stack and
                        // mLastDeptId keep their values.
                        mView.setEmployeeCount(0L, 0L, 0L);
                        mView.setEmployeeTable(null);
                        mView.setEmployeeLineChart(null);
                        mView.showToast(throwable.getMessage());
                    }
                });
        addSubscrebe(subscribe);

    }

    private void showResult2View(HttpResult<EmpStatBean> empStatBeanHttpResult) {
        if (empStatBeanHttpResult.getResult() == null
                || empStatBeanHttpResult.getResult().getReportHome() == null
                || empStatBeanHttpResult.getResult().getReportHome().getDept_name() == null) {
            mView.setDeptTitle("员工动态");
        } else {
            mView.setDeptTitle(empStatBeanHttpResult.getResult().getReportHome().getDept_name() + "员工动态");
        }
        EmpStatBean.ReportHomeBean body = empStatBeanHttpResult.getResult().getReportHome();
        if (body != null) {
            mView.setEmployeeCount(Preconditions.checkNotNull(body.getTotal(), 0l),
                    Preconditions.checkNotNull(body.getLeave_amount(), 0l),
                    Preconditions.checkNotNull(body.getAdd_amount(), 0l));
        } else {
            mView.setEmployeeCount(0L, 0L, 0L);
        }

        List<EmpStatBean.ReportDetailBean> details = empStatBeanHttpResult.getResult().getReportDetail();
        mView.setEmployeeTable(details);
        if (ListUtils.isEmpty(details)) {
            mView.showToast("报表数据为空");
        }
        // Copying into a new list turns a null day list into an empty one, for which
        // generateDataLine returns a null chart.
        List<EmpStatBean.DayReportListBean> dailyChanges = new ArrayList<>();
        if (empStatBeanHttpResult.getResult() != null && empStatBeanHttpResult.getResult().getDayReportList() != null) {
            dailyChanges.addAll(empStatBeanHttpResult.getResult().getDayReportList());
        }
        mView.setEmployeeLineChart(generateDataLine(dailyChanges));
    }

    @Override
    public boolean back2LastDept() {
        boolean isBack = false;
        if (mHttpResultStack.size() > 1) {
            if (mHttpResultStack.size() <= 1) {
                isBack = false;
            } else {
                // 移除当前项
                mHttpResultStack.pop();
                // 获取上次栈值
                HttpResult<EmpStatBean> empStatBeanResponse = mHttpResultStack.peek();
                EmpStatBean.ReportHomeBean reportHome = empStatBeanResponse.getResult().getReportHome();
                // Without a report home, mLastDeptId becomes null, and the next null-department
                // call uses the login department.
                mLastDeptId = reportHome != null ? reportHome.getDept_id() : null;
                //重新更新页面表格
                showResult2View(empStatBeanResponse);
                isBack = true;
            }
        }

        return isBack;
    }


    /**
     * 折线图
     */
    private LineData generateDataLine(List<EmpStatBean.DayReportListBean> dailyChange) {
        if (ListUtils.isEmpty(dailyChange)) {
            return null;
        }

        List<Entry> leaveValues = new ArrayList<Entry>();
        List<Entry> newValues = new ArrayList<Entry>();
        for (int i = 0; i < dailyChange.size(); i++) {
            String daySplit = dailyChange.get(i).getReport_date();
            String day = "";
            if (daySplit != null) {
                try {
                    day = daySplit.split("-")[2];
                    if (day.startsWith("0")) {
                        day = day.substring(1, 2);
                    }
                } catch (IndexOutOfBoundsException e) {
                    day = "";
                    Logger.e(TAG, e.getMessage(), e);
                }
            }
            try {
                leaveValues.add(new Entry(Float.parseFloat(day), dailyChange.get(i).getLeave_amount()));
            } catch (ClassCastException | NumberFormatException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            try {
                newValues.add(new Entry(Float.parseFloat(day), dailyChange.get(i).getAdd_amount()));
            } catch (ClassCastException | NumberFormatException e) {
                Logger.e(TAG, e.getMessage());
            }

        }

        LineDataSet leaveDataset = new LineDataSet(leaveValues, ResourceUtils.getString(R.string.emp_leave));
        // 设置提醒线的宽度
        leaveDataset.setLineWidth(2f);
        // 设置焦点圆心的大小
        leaveDataset.setCircleRadius(1.5f);
        // 设置线的颜色
        leaveDataset.setColor(ResourceUtils.getColor(R.color.green));
        // 设置焦点圆心的颜色
        leaveDataset.setCircleColor(ResourceUtils.getColor(R.color.green));
        // 不绘制圆心空洞
        leaveDataset.setDrawCircleHole(false);
        // 不显示值
        leaveDataset.setDrawValues(false);
        // 设置允许填充
        leaveDataset.setDrawFilled(true);

        // 创建线条
        LineDataSet newDataset = new LineDataSet(newValues, ResourceUtils.getString(R.string.emp_new));
        // 设置提醒线的宽度
        newDataset.setLineWidth(2f);
        // 设置焦点圆心的大小
        newDataset.setCircleRadius(1.0f);
        // 设置线的颜色
        newDataset.setColor(ResourceUtils.getColor(R.color.blue));
        // 设置焦点圆心的颜色
        newDataset.setCircleColor(ResourceUtils.getColor(R.color.blue));
        // 不绘制圆心空洞
        newDataset.setDrawCircleHole(false);
        newDataset.setDrawValues(false);
        newDataset.setDrawFilled(true);

        List<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(leaveDataset);
        sets.add(newDataset);
        // Leave data set first and new-employee set second, each labelled from string resources.
        LineData lineData = new LineData(sets);

        return lineData;
    }


}
