package com.velderen.soft.vlearn.common.base.http;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.login.LoginActivity;

import org.junit.Test;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An expired session logs in again with the saved account and the request is retried; else back to login. */
public class SessionTest extends AppTest {

    @Test
    public void expiredSessionLogsInAgainAndRetries() {
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        BackendServer.expireSessions();
        phone.tap("layout_my_detail");
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
        assertTrue(phone.shows("liming@velderen.example"));
    }

    @Test
    public void failedReLoginReturnsToLogin() {
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        BackendServer.expireSessions();
        // the password changed elsewhere: the saved one no longer logs in
        Store.find(Store.table("company", "employees"), "login_name", STAFF).put("password", "0");
        phone.tap("layout_my_detail");
        assertEquals("获取个人详情失败", phone.lastToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
