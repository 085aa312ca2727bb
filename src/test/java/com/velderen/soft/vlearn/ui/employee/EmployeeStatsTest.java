/*
 * Drives the employee statistics screen as the manager and reads values straight off the views.
 * Counters are read by list position, table cells by going from a department label to its row, and
 * chart entries by summing each data set. The first test checks the top-level table, the
 * drill-down into one department, and that picking an early month zeroes the figures and carries
 * into the drill-down. The second goes through the area and department filter: its refusal when
 * nothing is chosen, its breadcrumb and back steps, and the stats shown for the group picked.
 */
package com.velderen.soft.vlearn.ui.employee;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Employee statistics by month and department; the department picker that filters them. */
public class EmployeeStatsTest extends AppTest {

    /**
     * Both tests start here, and every later assertion assumes the employee screen is on top, so
     * the class check fails early if the tab tap opens something else.
     */
    private void openStats() {
        loginAs(MANAGER);
        phone.tap("员工");
        assertEquals(EmployeeActivity.class, phone.top().getClass());
    }

    /** The text of that column in the table row of the department. */
    private String cell(String dept, int column) {
        // The label's direct parent is taken as the row, so this holds only while the label sits
        // straight in the row layout; column is a view id such as R.id.tv_emp_sum, not an index.
        View row = (View) phone.find(dept).getParent();
        return ((TextView) row.findViewById(column)).getText().toString();
    }

    private String counter(int position) {
        // Position counts laid-out children of the summary list: the tests read 0 as the
        // headcount, 1 as leavers and 2 as new hires. getChildAt gives null for a position that
        // has no child.
        View item = ((android.support.v7.widget.RecyclerView) phone.find("rcv_emp_dnmc_item")).getChildAt(position);
        return ((TextView) item.findViewById(R.id.tv_summary_count)).getText().toString();
    }

    /**
     * Each float Y is cut to an int before adding, so entries of 2.0, 0.0 and 3.0 sum to 5, which
     * is then compared as text with a counter.
     */
    private static int sum(LineDataSet set) {
        int sum = 0;
        for (Entry e : set.getEntries()) {
            sum += (int) e.getY();
        }
        return sum;
    }

    @Test
    public void statsByDepartmentAndMonth() {
        openStats();
        assertTrue(phone.shows("维德科技员工动态"));
        assertEquals("11", counter(0));
        assertEquals("7", cell("技术部", R.id.tv_emp_sum));
        assertEquals("2", cell("市场部", R.id.tv_emp_sum));
        assertEquals("1", cell("人事行政部", R.id.tv_emp_sum));
        // the chart holds each day's leavers and new hires; they add up to the month's counters
        LineChart chart = (LineChart) phone.find("lc_emp_dnmc");
        // The test relies on set 0 holding leavers and set 1 new hires; if the chart put them the
        // other way round, each sum would be checked against the wrong counter.
        LineDataSet leave = (LineDataSet) chart.getData().getDataSets().get(0);
        LineDataSet added = (LineDataSet) chart.getData().getDataSets().get(1);
        assertEquals(counter(1), String.valueOf(sum(leave)));
        assertEquals(counter(2), String.valueOf(sum(added)));

        phone.tap("技术部");
        assertTrue(phone.shows("技术部员工动态"));
        assertEquals("4", cell("研发一组", R.id.tv_emp_sum));
        assertEquals("2", cell("测试组", R.id.tv_emp_sum));
        // Back must return to the top level, because the month change below is checked against the
        // top-level table.
        phone.back();
        assertTrue(phone.shows("维德科技员工动态"));

        // a month before the company had anyone, for the department shown
        phone.tap("tv_selected_time");
        ((NumberPicker) phone.find("np_year")).setValue(2015 - 1970);
        ((NumberPicker) phone.find("np_month")).setValue(0);
        // The year picker's value is an offset from 1970, so 2015 - 1970 = 45 selects 2015, and
        // month 0 is January; confirming writes the label checked next.
        phone.tap("确定");
        assertEquals("2015年1月", ((TextView) phone.find("tv_selected_time")).getText().toString());
        assertTrue(phone.shows("维德科技员工动态"));
        // At that month the headcount counter and the department cell both read 0.
        assertEquals("0", counter(0));
        assertEquals("0", cell("技术部", R.id.tv_emp_sum));
        // the drill-down keeps the chosen month
        phone.tap("技术部");
        assertTrue(phone.shows("技术部员工动态"));
        assertEquals("0", cell("研发一组", R.id.tv_emp_sum));
    }

    @Test
    public void departmentPickerFiltersTheStats() {
        openStats();
        // Confirming straight away, with no area chosen, must be refused with a toast, and the
        // steps below go on inside the same filter screen.
        phone.menu("筛选");
        assertEquals(AreaDeptFilterActivity.class, phone.top().getClass());
        assertTrue(phone.shows("筛选地区"));
        phone.menu("完成");
        assertEquals("请选择地区", phone.lastToast());

        phone.tap("维德科技");
        assertTrue(phone.shows("人事行政部"));
        phone.tap("技术部");
        assertTrue(phone.shows("测试组"));
        // the breadcrumb jumps back to a level, back steps up one
        phone.tap("text1");
        assertTrue(phone.shows("市场部"));
        phone.tap("技术部");
        // Back from inside a department steps up one level within the filter activity instead of
        // closing it, as the class check shows.
        phone.back();
        assertEquals(AreaDeptFilterActivity.class, phone.top().getClass());
        assertTrue(phone.shows("市场部"));
        phone.tap("技术部");
        phone.tap("研发一组");
        // Confirming with the group chosen returns to the employee screen, now titled and filled
        // for that group only.
        phone.menu("完成");

        assertEquals(EmployeeActivity.class, phone.top().getClass());
        assertTrue(phone.shows("研发一组员工动态"));
        assertEquals("4", cell("研发一组", R.id.tv_emp_sum));
    }
}
