/*
 * Drives WeChat login with the open id supplied through the system property stub.wechat.openid. If
 * the property is set and no employee row holds that id, the tap lands on LoginActivity with a
 * bind prompt, and a correct password login writes the id into the employee's weixin_open_id
 * column. After a restart, the same tap then goes straight to MainActivity. With no property, or
 * with a wrong password, the test checks that nothing is bound.
 */
package com.velderen.soft.vlearn.ui.login;

import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat login with the stand-in's open id; an unbound id goes through password login and binds it. */
public class WechatLoginTest extends AppTest {

    private static final String OPEN_ID = "wx-test-openid";

    /**
     * Runs after every test, because either test may set the property and a leftover id would
     * change the next test's first WeChat tap.
     */
    @After
    public void clearOpenId() {
        System.clearProperty("stub.wechat.openid");
    }

    /**
     * Looks up the employee row by login name in the company/employees table; the tests read
     * weixin_open_id from it to see whether a bind happened.
     */
    private static Map<String, Object> employee(String loginName) {
        return Store.find(Store.table("company", "employees"), "login_name", loginName);
    }

    @Test
    public void unboundIdIsBoundAtPasswordLoginThenLogsInAlone() {
        System.setProperty("stub.wechat.openid", OPEN_ID);
        start();
        phone.tap("iv_wechat_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.shows("请输入账号密码验证登录并绑定微信"));
        phone.tap("确定");
        assertEquals("登录并绑定微信", ((TextView) phone.find("bt_login")).getText().toString());
        phone.type("et_username", STAFF);
        phone.type("et_password", PASSWORD);
        phone.tap("bt_login");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("账号与微信绑定成功", phone.lastToast());
        // The bind is checked in the store, not only on screen.
        assertEquals(OPEN_ID, employee(STAFF).get("weixin_open_id"));

        // Shutting the app down and starting it again shows the bind outlives the running screens;
        // the second tap must skip the password form.
        phone.shutDown();
        start();
        phone.tap("iv_wechat_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void noClientOrAWrongPasswordInBindModeBindsNothing() {
        start();
        phone.tap("iv_wechat_login");
        // With the property unset, the tap only toasts and never reaches the bind prompt.
        assertEquals("未安装微信客户端", phone.lastToast());
        assertFalse(phone.shows("请输入账号密码验证登录并绑定微信"));

        // Setting the property mid-test is enough, because the next tap already sees the open id.
        System.setProperty("stub.wechat.openid", OPEN_ID);
        phone.tap("iv_wechat_login");
        phone.tap("确定");
        phone.type("et_username", STAFF);
        phone.type("et_password", "654321");
        phone.tap("bt_login");
        assertEquals("用户名或密码错误", phone.lastToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The failed login leaves the column null, so no partial bind was stored.
        assertNull(employee(STAFF).get("weixin_open_id"));
    }
}
