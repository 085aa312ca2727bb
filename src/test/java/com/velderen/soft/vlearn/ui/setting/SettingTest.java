package com.velderen.soft.vlearn.ui.setting;

import android.widget.TextView;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.login.LoginActivity;
import com.velderen.soft.vlearn.ui.setting.aboutus.AboutUsActivity;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassActivity;
import com.wellavia.apkandpatch.DialogActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** System settings from the mine tab; change password. */
public class SettingTest extends AppTest {

    /** MD5 of 123456 and of 654321 in upper case, as the backend keeps passwords. */
    private static final String MD5_123456 = "E10ADC3949BA59ABBE56E057F20F883E";
    private static final String MD5_654321 = "C33367701511B4F6020EC61DED352059";

    private void openSettings(String account) {
        loginAs(account);
        phone.tap("rb_tab_mine");
        phone.tap("系统设置");
        assertEquals(SettingActivity.class, phone.top().getClass());
    }

    private static Map<String, Object> employee(String loginName) {
        return Store.find(Store.table("company", "employees"), "login_name", loginName);
    }

    @Test
    public void updateCacheAboutAndLogout() throws IOException {
        openSettings(MANAGER);
        phone.tap("检查更新");
        assertEquals("已经是最新版本，暂无更新！", phone.lastToast());

        File compressed = new File(AppPathUtils.getInstance().getCompressImageDir(), "IMG_1.jpeg");
        compressed.getParentFile().mkdirs();
        assertTrue(compressed.createNewFile());
        phone.tap("清除缓存");
        assertTrue(phone.lastToast().startsWith("已成功清理缓存"));
        assertFalse(compressed.exists());

        phone.tap("关于我们");
        assertEquals(AboutUsActivity.class, phone.top().getClass());
        assertTrue(phone.shows("版本 1.1.5"));
        phone.back();

        phone.tap("退出登录");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals(MANAGER, ((TextView) phone.find("et_username")).getText().toString());
    }

    /** A newer version on the backend opens the update dialog with its description. */
    @Test
    public void newerVersionOpensUpdateDialog() {
        openSettings(STAFF);
        // offered after login, so that the home page's own check found nothing newer
        Store.asMap(Store.area("account").get("version")).put("versionCode", "1.2.0");
        phone.tap("检查更新");
        assertEquals(DialogActivity.class, phone.top().getClass());
        assertTrue(phone.shows("优化学习体验"));
    }

    /** The new password is kept by the backend, and at the next login it works and the old one doesn't. */
    @Test
    public void changedPasswordWorksAtNextLogin() {
        openSettings(STAFF);
        phone.tap("修改密码");
        assertEquals(ModifyPassActivity.class, phone.top().getClass());
        phone.type("et_pass_old", PASSWORD);
        phone.type("et_pass_new", "654321");
        phone.type("et_pass_confirm", "654321");
        phone.tap("tv_submit");
        assertEquals("修改密码成功", phone.lastToast());
        assertEquals(SettingActivity.class, phone.top().getClass());
        assertEquals(MD5_654321, employee(STAFF).get("password"));

        phone.tap("退出登录");
        phone.type("et_password", PASSWORD);
        phone.tap("bt_login");
        assertEquals("用户名或密码错误", phone.lastToast());
        phone.type("et_password", "654321");
        phone.tap("bt_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Each field is checked before the request, a new password equal to the old one when the confirmation is reached, the old one by the backend. */
    @Test
    public void passwordChangeRefusals() {
        openSettings(STAFF);
        phone.tap("修改密码");
        phone.tap("tv_submit");
        assertEquals("请输入密码", phone.lastToast());
        phone.type("et_pass_old", "111111");
        phone.tap("tv_submit");
        assertEquals("请输入新密码", phone.lastToast());
        phone.type("et_pass_new", "111111");
        phone.find("et_pass_confirm").requestFocus();
        phone.idle();
        assertEquals("不能使用原来的密码！", phone.lastToast());
        phone.tap("tv_submit");
        assertEquals("请确认密码", phone.lastToast());
        phone.type("et_pass_new", "654321");
        phone.type("et_pass_confirm", "654320");
        phone.tap("tv_submit");
        assertEquals("确认密码与新密码不同", phone.lastToast());
        phone.type("et_pass_confirm", "654321");
        phone.tap("tv_submit");
        assertEquals("修改密码失败,原密码错误", phone.lastToast());
        assertEquals(ModifyPassActivity.class, phone.top().getClass());
        assertEquals(MD5_123456, employee(STAFF).get("password"));
    }
}
