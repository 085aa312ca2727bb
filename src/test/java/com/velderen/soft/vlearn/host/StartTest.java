/*
 * Boots the app and checks that the splash gives way to login, with an empty username, after a
 * two-second wait. A login's fields are shown again after the phone restarts. Empty or wrong
 * credentials are refused, in a fixed order, without leaving login. phone, loginAs, start and the
 * account constants come from AppTest.
 */
package com.velderen.soft.vlearn.host;

import android.widget.EditText;

import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.login.LoginActivity;
import com.velderen.soft.vlearn.ui.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The launcher shows the splash, then the login screen; password login, its refusals and the saved fields. */
public class StartTest extends AppTest {

    /**
     * Current text of the EditText that phone.find returns for this id name.
     */
    private String field(String id) {
        return ((EditText) phone.find(id)).getText().toString();
    }

    @Test
    public void splashThenLoginThenMainWithFieldsSavedForNextTime() {
        phone = Phone.boot(System.out);
        assertEquals(SplashActivity.class, phone.top().getClass());
        phone.waitFor(2000);
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("", field("et_username"));
        // Shut down before the next boot, so the prefilled fields checked below must have survived
        // a restart.
        phone.shutDown();

        loginAs(STAFF);
        phone.shutDown();
        start();
        assertEquals(STAFF, field("et_username"));
        assertEquals(PASSWORD, field("et_password"));
        phone.tap("bt_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        start();
        phone.tap("bt_login");
        // Checked in order: empty username first, then empty password, then a wrong password, each
        // by its toast.
        assertEquals("请输入用户名", phone.lastToast());
        phone.type("et_username", MANAGER);
        phone.tap("bt_login");
        assertEquals("请输入密码", phone.lastToast());
        phone.type("et_password", "654321");
        phone.tap("bt_login");
        assertEquals("用户名或密码错误", phone.lastToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
