package com.velderen.soft.vlearn.ui.train;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An online training's detail, started on opening; an offline training's place and sign-in (face check where set). */
public class TrainDetailTest extends AppTest {

    /** 李明, the staff account */
    private static final long STAFF_ID = 2;

    @After
    public void phoneBackAtTheCompany() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.camera.image");
    }

    private static Map<String, Object> row(String table, String key, Object value, Object userId) {
        for (Map<String, Object> r : Store.where(Store.table("train", table), key, value)) {
            if (Store.same(r.get("userId"), userId)) {
                return r;
            }
        }
        return null;
    }

    /** Taps it and lets what it changes be laid out (the next frames). */
    private void tapAndSee(String key) {
        phone.tap(key);
        phone.waitFor(50);
    }

    private void openTraining(String name) {
        loginAs(STAFF);
        tapAndSee("培训");
        tapAndSee(name);
    }

    @Test
    public void onlineTrainingStartsWhenOpened() {
        openTraining("信息安全意识培训");
        assertTrue(phone.shows("信息安全") && phone.shows("(2个文件)") && phone.shows("员工信息安全手册.pdf"));
        assertNotNull(row("records", "topicsId", 103, STAFF_ID));
        phone.back();
        phone.menu("act_filter");
        tapAndSee("进行中");
        assertTrue(phone.shows("信息安全意识培训"));
        phone.tap("信息安全意识培训");
        phone.tap("员工信息安全手册.pdf");
        assertEquals(KnowledgeDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void offlineTrainingSignsInOnTime() {
        openTraining("消防安全演练");
        phone.tap("view_show_map");
        assertTrue(phone.shows("当前位置：广东省深圳市南山区科技园"));
        phone.tap("iv_hide_map");
        phone.tap("tv_sign_on");
        assertEquals("签到成功", phone.lastToast());
        // the second stage starts in 20 minutes: on time
        assertEquals(2, ((Number) row("attends", "chapterId", 22, STAFF_ID).get("status")).intValue());
        phone.tap("tv_sign_on");
        assertEquals("本阶段已签到，无需重复签到!", phone.lastToast());
    }

    /** Refusals come back as answers with their reason, which the app shows; nothing is signed. */
    @Test
    public void signInRefusedOutOfRangeOrAfterTheEnd() {
        System.setProperty("stub.location.lat", "22.5531");
        openTraining("消防安全演练");
        phone.tap("tv_sign_on");
        assertTrue(phone.lastToast(), phone.lastToast().startsWith("不在签到范围内"));
        assertNull(row("attends", "chapterId", 22, STAFF_ID));
        phone.back();
        phone.menu("act_filter");
        tapAndSee("缺勤");
        phone.tap("销售技能集训");
        phone.tap("tv_sign_on");
        assertEquals("培训已结束!", phone.lastToast());
    }

    /** With the face check set, sign-in waits for a face that passes: none enrolled, nothing is sent. */
    @Test
    public void faceCheckBeforeSignIn() {
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
        openTraining("新员工入职培训");
        phone.tap("tv_sign_on");
        assertEquals(VerifyFaceActivity.class, phone.top().getClass());
        phone.tap("bt_start");
        assertEquals("您还没有设置人脸哦~", phone.lastToast());
        phone.back();
        assertNull(row("attends", "chapterId", 24, STAFF_ID));
        phone.back();
        phone.back();
        phone.tap("我的");
        phone.tap("人脸设置");
        phone.tap("bt_start");
        phone.tap("首页");
        phone.tap("培训");
        phone.tap("新员工入职培训");
        phone.tap("tv_sign_on");
        tapAndSee("bt_start");
        assertEquals("签到成功", phone.lastToast());
        // its first stage started 10 minutes ago: late
        assertEquals(1, ((Number) row("attends", "chapterId", 24, STAFF_ID).get("status")).intValue());
        assertTrue(phone.shows("迟到"));
    }
}
