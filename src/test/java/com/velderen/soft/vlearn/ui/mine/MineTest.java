package com.velderen.soft.vlearn.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.MyCollectActivity;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowActivity;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteActivity;
import com.velderen.soft.vlearn.ui.mine.share.MyShareActivity;
import com.velderen.soft.vlearn.ui.setting.SettingActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** A8: the mine tab shows the logged-in user, and each of its rows opens its screen. */
public class MineTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        loginAs(MANAGER);
        phone.tap("rb_tab_mine");
        assertEquals("王经理", text("tv_my_name"));
        String[] rows = {"我的关注", "我的收藏", "错题本", "人脸设置", "分享给好友", "系统设置"};
        Class<?>[] screens = {MyFollowActivity.class, MyCollectActivity.class, ErrorNoteActivity.class,
                VerifyFaceActivity.class, MyShareActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // the list runs past a small screen's bottom
            ((RecyclerView) phone.find("lv_my_item")).scrollToPosition(i);
            phone.idle();
            phone.tap(rows[i]);
            assertEquals(rows[i], screens[i], phone.top().getClass());
            phone.back();
            assertEquals(MainActivity.class, phone.top().getClass());
        }
        phone.tap("layout_my_detail");
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
    }

    /** The face row's tag follows the account's face enrolment as login reported it. */
    @Test
    public void faceTagFollowsEnrolment() {
        Store.find(Store.table("company", "employees"), "login_name", STAFF).put("is_face_entry", 1);
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        assertEquals("李明", text("tv_my_name"));
        assertEquals("已采集", text("tv_reg_tip"));
    }
}
