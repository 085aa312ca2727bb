/*
 * Covers editing the logged-in user's own profile, opened from the mine tab's header. A new email
 * and a gallery avatar must be saved in the backend Store, and saving checks the fields in order,
 * stopping at the first wrong one. The WeChat row binds, refuses and unbinds an open id. The
 * system properties "stub.camera.image" and "stub.wechat.openid" choose what the camera and WeChat
 * return, and clearSettings removes them after each test.
 */
package com.velderen.soft.vlearn.ui.mine;

import android.widget.EditText;

import com.velderen.soft.vlearn.common.widget.input.InputItem;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My profile (CreateEmployeeActivity.TYPE_MY_DETAIL) from the mine tab's header. */
public class ProfileTest extends AppTest {

    /**
     * Runs after every test, a failed one too, so a stub value set in one test cannot reach the
     * next.
     */
    @After
    public void clearSettings() {
        System.clearProperty("stub.camera.image");
        System.clearProperty("stub.wechat.openid");
    }

    /**
     * Re-read after each save to see what the backend actually stored, not what the screen shows.
     */
    private static Map<String, Object> employee(String loginName) {
        return Store.find(Store.table("company", "employees"), "login_name", loginName);
    }

    private void openProfile(String account) {
        loginAs(account);
        phone.tap("rb_tab_mine");
        phone.tap("layout_my_detail");
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
    }

    /** Shown from the backend; a new email and an avatar from the gallery are saved there. */
    @Test
    public void editedAndSavedWithAvatar() {
        // The gallery pick below returns this image file.
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
        openProfile(MANAGER);
        assertTrue(phone.shows("个人信息"));
        assertTrue(phone.shows("维德科技"));
        assertTrue(phone.shows("总经理"));

        // The email field is found by the text it currently shows, the old address, and
        // overwritten.
        phone.type("wang@velderen.example", "boss@velderen.example");
        phone.tap("lly_avatar");
        phone.tap("从相册选择");
        // The avatar is saved as soon as it is picked, with its own toast, before the form is
        // submitted.
        assertEquals("头像修改成功", phone.lastToast());
        phone.menu("完成");
        assertEquals("修改成功", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());

        Map<String, Object> me = employee(MANAGER);
        assertEquals("boss@velderen.example", me.get("email"));
        List<Map<String, Object>> files = Store.table("upload", "files");
        // The newest upload is taken as the avatar, and the employee row's head_pic_url must hold
        // its path.
        Map<String, Object> avatar = files.get(files.size() - 1);
        assertEquals(avatar.get("path"), me.get("head_pic_url"));
        assertEquals(1, ((Number) avatar.get("body")).intValue());
    }

    /** What the user typed, into the field of that InputItem. */
    private void typeInto(String inputItem, String text) {
        // The text goes into the EditText inside the InputItem. Focus comes first and idle after,
        // so the screen's pending work runs before the next step.
        EditText field = ((InputItem) phone.find(inputItem)).getEditText();
        field.requestFocus();
        field.setText(text);
        phone.idle();
    }

    /** Saving checks the fields in order and stops at the first that is wrong; the sex comes from its dialog. */
    @Test
    public void savingRefusesWrongFields() {
        openProfile(STAFF);
        // Each entry is a field, a wrong value and the expected toast; the second name has 11
        // characters, one past the 10 allowed.
        String[][] wrongs = {{"inp_name", "", "姓名不能为空"}, {"inp_name", "李明明明明明明明明明明", "姓名长度超过10位"},
                {"inp_contact", "1380000", "请输入正确的手机号码"}, {"inp_email", "liming@", "请输入正确的邮箱地址"}};
        // rights[i] replaces the wrong value after each refusal, so the next save gets past that
        // field. The first one restores the original name before the too-long name is tried.
        String[] rights = {"李明", "李小明", "13912345678", "xiaoming@velderen.example"};
        for (int i = 0; i < wrongs.length; i++) {
            typeInto(wrongs[i][0], wrongs[i][1]);
            phone.menu("完成");
            assertEquals(wrongs[i][2], phone.lastToast());
            assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
            typeInto(wrongs[i][0], rights[i]);
        }
        // Four refused saves left the backend row unchanged.
        assertEquals("李明", employee(STAFF).get("name"));
        // The sex is set through its dialog, and the woman's option is stored as 1.
        phone.tap("inp_sex");
        phone.tap("女");
        phone.tap("确定");
        phone.menu("完成");
        assertEquals("修改成功", phone.lastToast());
        Map<String, Object> me = employee(STAFF);
        assertEquals("李小明", me.get("name"));
        assertEquals("13912345678", me.get("mobile"));
        assertEquals(1, ((Number) me.get("sex")).intValue());
    }

    /**
     * The WeChat row binds the phone's WeChat open id to the account, and unbinds it after the confirmation; an id bound
     * to another account is refused.
     */
    @Test
    public void wechatBoundAndUnbound() {
        // The staff account already holds "wx-li", and the stubbed WeChat returns that same id, so
        // binding it to the manager must be refused.
        employee(STAFF).put("weixin_open_id", "wx-li");
        System.setProperty("stub.wechat.openid", "wx-li");
        openProfile(MANAGER);
        phone.tap("inp_bind_wechat");
        assertEquals("该微信已绑定其他账号", phone.lastToast());
        assertTrue(phone.shows("未绑定"));
        // The refusal must leave the manager's row without an open id.
        assertNull(employee(MANAGER).get("weixin_open_id"));

        System.setProperty("stub.wechat.openid", "wx-wang");
        phone.tap("inp_bind_wechat");
        assertEquals("绑定成功", phone.lastToast());
        assertTrue(phone.shows("已绑定"));
        assertEquals("wx-wang", employee(MANAGER).get("weixin_open_id"));

        // On a bound account the same row asks for confirmation before it unbinds.
        phone.tap("inp_bind_wechat");
        assertTrue(phone.shows("确定要将账号与微信解绑吗？"));
        phone.tap("确定");
        assertEquals("解绑成功", phone.lastToast());
        assertTrue(phone.shows("未绑定"));
        assertNull(employee(MANAGER).get("weixin_open_id"));
    }
}
