/*
 * Tests face login from the login screen: the face tip screen takes a mobile number, the verify
 * screen checks the face, and success lands on the home screen as that user. enrol registers a
 * face with the IdentityVerifier and sets the employee's is_face_entry flag. This lets the tests
 * tell a face that was never enrolled apart from one that is enrolled but not flagged at the
 * backend. A system property points the camera at a fixed image for each test.
 */
package com.velderen.soft.vlearn.ui.login;

import android.os.Bundle;

import com.iflytek.cloud.IdentityListener;
import com.iflytek.cloud.IdentityResult;
import com.iflytek.cloud.IdentityVerifier;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.face.tip.FaceTipActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** Face login through the face tip and face check screens, for a face enrolled with the stand-in. */
public class FaceLoginTest extends AppTest {

    @Before
    public void camera() {
        // Set before each test so the verify screen has an image to capture.
        System.setProperty("stub.camera.image", "src/test/resources/phone/face.png");
    }

    @After
    public void noCamera() {
        // Cleared after each test so that no later test sees it.
        System.clearProperty("stub.camera.image");
    }

    /** The face of that mobile enrolled with the iFlytek stand-in, and so flagged at the backend. */
    private void enrol(String mobile, boolean flagged) {
        // The init and identity callbacks are empty, so the verifier's outcome is not read here;
        // only the employee record is changed afterwards.
        IdentityVerifier verifier = IdentityVerifier.createVerifier(RuntimeEnvironment.getApplication(), new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        // Enrols the given mobile as the auth id: one byte is written and the stream is stopped,
        // then idle lets pending work finish.
        verifier.setParameter("scenes", "ifr");
        verifier.setParameter("auth_id", mobile);
        verifier.setParameter("sst", "enroll");
        verifier.startWorking(new IdentityListener() {
            @Override
            public void onResult(IdentityResult result, boolean isLast) {
            }

            @Override
            public void onError(SpeechError error) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        verifier.writeData("ifr", "", new byte[]{1}, 0, 1);
        verifier.stopWrite("ifr");
        phone.idle();
        // Sets the flag to 1 or 0 on the employee found by login_name.
        Store.find(Store.table("company", "employees"), "login_name", mobile).put("is_face_entry", flagged ? 1L : 0L);
    }

    private void faceLogin(String mobile) {
        phone.tap("tv_face_login");
        assertEquals(FaceTipActivity.class, phone.top().getClass());
        phone.type("et_mobile", mobile);
        // bt_start is tapped once on the tip screen and again on the verify screen, where it
        // starts the check.
        phone.tap("bt_start");
        assertEquals(VerifyFaceActivity.class, phone.top().getClass());
        phone.tap("bt_start");
    }

    @Test
    public void enrolledFaceLogsIn() {
        start();
        enrol(MANAGER, true);
        faceLogin(MANAGER);
        assertEquals("验证通过", phone.lastToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("王经理", UserLoginManager.getInstance().getCurrentLoginUser().getName());
    }

    @Test
    public void noMobileAFaceNotEnrolledOrNotFlaggedAtTheBackendAreRefused() {
        start();
        // With no mobile entered, a toast appears and the tip screen stays on top.
        phone.tap("tv_face_login");
        phone.tap("bt_start");
        assertEquals("请输入手机号码", phone.lastToast());
        assertEquals(FaceTipActivity.class, phone.top().getClass());
        phone.back();

        // STAFF has never been enrolled: a toast appears and the verify screen stays; going back
        // returns to login.
        faceLogin(STAFF);
        assertEquals("您还没有设置人脸哦~", phone.lastToast());
        assertEquals(VerifyFaceActivity.class, phone.top().getClass());
        phone.back();
        assertEquals(LoginActivity.class, phone.top().getClass());

        // Enrolled but flagged 0: the login is refused and the app returns to the login screen.
        enrol(STAFF, false);
        faceLogin(STAFF);
        assertEquals("该账号未采集人脸，请使用密码登录", phone.lastToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
