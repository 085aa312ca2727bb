package com.velderen.soft.vlearn.host;

import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.login.LoginActivity;
import com.velderen.soft.vlearn.ui.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A1, A2: the launcher shows the splash, then the login screen; a seeded account gets to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void splashThenLoginThenMain() {
        phone = Phone.boot(System.out);
        assertEquals(SplashActivity.class, phone.top().getClass());
        phone.waitFor(2000);
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.shutDown();
        loginAs(MANAGER);
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
