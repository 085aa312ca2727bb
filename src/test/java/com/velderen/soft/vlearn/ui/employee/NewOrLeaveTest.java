/*
 * Changes seeded employee rows in the backend store before login: one joined now, one with an
 * older join date stored as text, and one who left now. It then opens the new-employee and
 * departed-employee lists by intent and checks who appears in each, with today's date formatted as
 * the screen shows it.
 */
package com.velderen.soft.vlearn.ui.employee;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeaveEmpActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** This month's new and departed employees, started by intent. */
public class NewOrLeaveTest extends AppTest {

    private static Map<String, Object> employee(String name) {
        return Store.find(Store.table("company", "employees"), "name", name);
    }

    @Test
    public void newAndDepartedThisMonth() {
        // The times are written before loginAs so the screen's first load sees them; the current
        // time in milliseconds puts these rows in this month, while the row given an older text
        // date is expected to be absent.
        employee("周杰").put("join_time", System.currentTimeMillis());
        employee("吴敏").put("join_time", "2022-01-10");
        employee("郑强").put("leave_time", System.currentTimeMillis());
        // Uses the same yyyy-MM-dd pattern as the join and leave date labels that the asserts
        // compare against.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        loginAs(MANAGER);

        phone.start(NewOrLeaveEmpActivity.getIntent(phone.top(), NewOrLeaveEmpActivity.TYPE_NEW));
        assertTrue(phone.shows("新增员工"));
        assertTrue(phone.shows("周杰"));
        assertTrue(phone.shows("研发一组 | Android工程师"));
        assertTrue(phone.shows("入职时间：" + today));
        assertFalse(phone.shows("吴敏"));
        assertFalse(phone.shows("郑强"));
        phone.back();

        phone.start(NewOrLeaveEmpActivity.getIntent(phone.top(), NewOrLeaveEmpActivity.TYPE_LEAVE));
        assertTrue(phone.shows("离职员工"));
        assertTrue(phone.shows("郑强"));
        assertTrue(phone.shows("离职时间：" + today));
        assertFalse(phone.shows("周杰"));
    }
}
