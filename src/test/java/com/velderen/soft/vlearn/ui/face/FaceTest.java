/*
 * Runs face enrolment and face checks with the camera stub's image named by a system property. The
 * property is set before each test and cleared after it, so no test inherits another's image. The
 * record test clears it midway to force the save error. Enrolment from the mine tab sets the
 * stored is_face_entry flag, and the check test enrols first so its second check can pass.
 */
package com.velderen.soft.vlearn.ui.face;

import android.app.Activity;
import android.content.Intent;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.face.upload.RecordFaceActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceFragment;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face enrolment from the mine tab, the face check it enables; record face, started by intent. */
public class FaceTest extends AppTest {

    @Before
    public void camera() {
        // Set before each test, so every capture in this class gets this image unless a test
        // clears the property.
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
    }

    @After
    public void noCamera() {
        // System properties are JVM-wide, so clearing here keeps the stub image from reaching
        // tests in other classes.
        System.clearProperty("stub.camera.image");
    }

    /**
     * Cast through Number so intValue works whatever boxed integer type the store holds; it reads
     * 1 once enrolment has reached the store.
     */
    private static int faceFlag(String loginName) {
        return ((Number) Store.find(Store.table("company", "employees"), "login_name", loginName).get("is_face_entry")).intValue();
    }

    @Test
    public void enrolFromMineTab() {
        loginAs(STAFF);
        phone.tap("rb_tab_mine");
        assertTrue(phone.shows("未采集"));
        phone.tap("人脸设置");
        assertEquals(VerifyFaceActivity.class, phone.top().getClass());
        assertTrue(phone.shows("开始"));
        phone.tap("bt_start");
        assertEquals("采集成功", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.shows("已采集"));
        // The flag is read from the store, so this proves enrolment reached the backend and not
        // only the label.
        assertEquals(1, faceFlag(STAFF));

        // taken again: the old enrolment goes first
        phone.tap("人脸设置");
        // A second visit shows the retake label instead of the start one, and a retake also ends
        // on the main screen.
        assertTrue(phone.shows("重新采集"));
        phone.tap("bt_start");
        assertEquals("采集成功", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** The check before an exam or a training (type 2) passes only for an enrolled face. */
    @Test
    public void checkNeedsAnEnrolledFace() {
        loginAs(STAFF);
        // Started directly with a null extra; before any enrolment the check must stop with a
        // toast and leave the check screen open.
        phone.start(VerifyFaceActivity.newInstance(phone.top(), VerifyFaceActivity.TYPE_VERIFY, null));
        assertTrue(phone.shows("人脸识别"));
        phone.tap("bt_start");
        assertEquals("您还没有设置人脸哦~", phone.lastToast());
        assertEquals(VerifyFaceActivity.class, phone.top().getClass());
        phone.back();

        // Enrols through the mine tab, as the first test does, so the second check has a face to
        // match.
        phone.tap("rb_tab_mine");
        phone.tap("人脸设置");
        phone.tap("bt_start");
        phone.start(VerifyFaceActivity.newInstance(phone.top(), VerifyFaceActivity.TYPE_VERIFY, null));
        // Held so its result code can still be read after the tap.
        Activity check = phone.top();
        phone.tap("bt_start");
        assertEquals("验证通过", phone.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void recordFaceByIntent() {
        loginAs(STAFF);
        phone.start(new Intent(phone.top(), RecordFaceActivity.class));
        Activity record = phone.top();
        assertTrue(phone.shows("录入人脸"));
        // With the property cleared the stub has no image, which the screen reports as a save
        // error while staying open.
        System.clearProperty("stub.camera.image");
        phone.tap("bt_start");
        assertEquals("保存图片出错", phone.lastToast());
        assertEquals(RecordFaceActivity.class, phone.top().getClass());

        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
        phone.tap("bt_start");
        assertEquals("采集成功", phone.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        // The capture is expected to be written to the fragment's fixed image path with some
        // content.
        assertTrue(new File(VerifyFaceFragment.IMAGE_PATH).length() > 0);
    }
}
