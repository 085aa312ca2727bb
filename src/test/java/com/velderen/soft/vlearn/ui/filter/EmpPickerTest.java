/*
 * Exercises the employee picker reached from the work arrangement screens. Names are toggled by
 * tapping and counted in the finish label. The choice returns to the work form as comma-joined
 * text whose order is not fixed, and reopening the picker must show the same boxes ticked.
 * Searches switch between name and department through a condition selector. A single pick from the
 * arrangement screen's staff menu opens ArrangeTrainSelectActivity showing that employee instead
 * of returning a list.
 */
package com.velderen.soft.vlearn.ui.filter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectActivity;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The employee picker: several chosen for a work, marked when it opens again; one leads to that employee's statistics. */
public class EmpPickerTest extends AppTest {

    /** The check box of the employee's row. */
    private boolean checked(String name) {
        android.view.View row = phone.find(name);
        // Climbs the parents from the name label until a view contains the check box, so the
        // helper does not depend on how deep the label is nested in the row.
        while (row.findViewById(com.velderen.soft.vlearn.R.id.ckbx_emp_select) == null) {
            row = (android.view.View) row.getParent();
        }
        return ((CheckBox) row.findViewById(com.velderen.soft.vlearn.R.id.ckbx_emp_select)).isChecked();
    }

    @Test
    public void severalForAWorkMarkedAgain() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        phone.tap("fab_work_arrange");
        assertEquals(WorkPublishActivity.class, phone.top().getClass());
        phone.tap("et_work_person");
        assertEquals(EmpSelectActivity.class, phone.top().getClass());
        assertTrue(phone.shows("市场部"));
        phone.tap("研发一组");
        phone.tap("李明");
        phone.tap("周杰");
        phone.tap("刘芳");
        // A second tap on the same name unticks it, so four taps on three names leave two chosen.
        phone.tap("刘芳");
        assertTrue(phone.shows("完成(2)"));
        phone.menu("action_finished");
        assertEquals(WorkPublishActivity.class, phone.top().getClass());
        String chosen = ((TextView) phone.find("et_work_person")).getText().toString();
        // Either order is accepted, since the test does not fix the order in which chosen names
        // are joined.
        assertTrue(chosen.equals("李明,周杰") || chosen.equals("周杰,李明"));

        phone.tap("et_work_person");
        assertTrue(phone.shows("完成(2)"));
        // The group is opened again to bring its rows into view so their boxes can be read.
        phone.tap("研发一组");
        assertTrue(checked("李明"));
        assertTrue(checked("周杰"));
        assertFalse(checked("刘芳"));
    }

    /** Searches by employee name and by department, within the user's department and those under it. */
    @Test
    public void searchByNameAndDepartment() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        phone.tap("fab_work_arrange");
        phone.tap("et_work_person");
        phone.type("edit_search_name", "周");
        // enter submits the search; afterwards a name search no longer shows department rows.
        phone.enter("edit_search_name");
        assertTrue(phone.shows("周杰"));
        assertFalse(phone.shows("市场部"));
        // a second search and a cleared box find the whole staff, not the last hits
        phone.type("edit_search_name", "李");
        phone.enter("edit_search_name");
        assertTrue(phone.shows("李明"));
        // Emptying the box brings back the whole tree without an enter, not just the last hits.
        phone.type("edit_search_name", "");
        assertTrue(phone.shows("市场部"));
        phone.tap("研发一组");
        assertTrue(phone.shows("刘芳"));

        // The condition selector switches the search from names to departments.
        phone.tap("tv_condition");
        phone.tap("部门");
        phone.type("edit_search_name", "测试");
        phone.enter("edit_search_name");
        assertTrue(phone.shows("测试组"));
        assertFalse(phone.shows("研发一组"));
        phone.type("edit_search_name", "财务");
        phone.enter("edit_search_name");
        // A department outside the searched ones gives the no-result toast.
        assertEquals("查无结果", phone.lastToast());
    }

    @Test
    public void oneLeadsToTheirStatistics() {
        loginAs(MANAGER);
        phone.tap("工作");
        phone.tap("工作安排");
        // Opened from the arrangement screen's menu, tapping one employee leaves the picker at
        // once instead of ticking a box.
        phone.menu("人员");
        assertEquals(EmpSelectActivity.class, phone.top().getClass());
        phone.tap("市场部");
        phone.tap("杨洋");
        assertEquals(ArrangeTrainSelectActivity.class, phone.top().getClass());
        assertTrue(phone.shows("杨洋"));
    }
}
