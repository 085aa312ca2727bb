package com.velderen.soft.vlearn.host;

import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Base of the job tests: the backend back at its seed before each test, the app started from its launcher as the
 * start command does, and closed again after. Drawn as the start command draws (dialogs' windows show).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /** Seeded accounts (stubs/server/seed.json). */
    public static final String MANAGER = "13800000001";
    public static final String STAFF = "13800000002";
    public static final String PASSWORD = "123456";

    protected Phone phone;

    @Before
    public void backendFromSeed() {
        BackendServer.reset();
    }

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
        // the app keeps its graph in a static field; the next test's application builds its own
        BaseApplication.clearAppComponent();
    }

    /** The app from its launcher, past the splash: the login screen. */
    protected Phone start() {
        phone = Phone.boot(System.out);
        phone.waitFor(2000);
        return phone;
    }

    /** Logged in through the login screen as that account: the main screen. */
    protected Phone loginAs(String name) {
        start();
        phone.type("et_username", name);
        phone.type("et_password", PASSWORD);
        phone.tap("bt_login");
        assertEquals(MainActivity.class, phone.top().getClass());
        return phone;
    }
}
