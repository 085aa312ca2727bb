/*
 * Drives voiceprint registration and verification on the simulated phone, starting each screen by
 * intent and checking the toasts and the result codes the screens set, read through Robolectric's
 * shadows. A registration takes five held presses of bt_record, and a verification takes one. A
 * refused verify or register shows its error text with a code and leaves the screen open.
 */
package com.velderen.soft.vlearn.ui.voice;

import android.app.Activity;
import android.content.Intent;

import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoiceActivity;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voiceprint register (five read-out passes) and verify, started by intent. */
public class VoiceTest extends AppTest {

    @Test
    public void registerThenVerify() {
        loginAs(MANAGER);
        phone.start(new Intent(phone.top(), RegisterVoiceActivity.class));
        // Kept so its result code can be read once registration has completed.
        Activity register = phone.top();
        assertTrue(phone.shows("声纹注册"));
        phone.tap("bt_start");
        assertEquals(VerifyVoiceActivity.class, phone.top().getClass());
        assertTrue(phone.shows("训练，第 1 遍，剩余4遍"));
        // Each hold of bt_record records one pass, after which the counter moves to the second
        // pass.
        phone.hold("bt_record", 300);
        assertTrue(phone.shows("训练，第2遍，剩余3遍"));
        // Four more passes make five in all, which completes the registration.
        for (int i = 0; i < 4; i++) {
            phone.hold("bt_record", 300);
        }
        assertEquals("声音采集成功", phone.lastToast());
        // The registration screen that launched the recording reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        phone.start(VerifyVoiceActivity.newInstance(phone.top(), VerifyVoiceActivity.TYPE_VERIFY, MANAGER));
        Activity verify = phone.top();
        assertTrue(phone.shows("声纹识别"));
        phone.hold("bt_record", 300);
        assertEquals("识别成功", phone.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    /** Verify for an id with no voiceprint, and a second registration of one, are refused; the screen stays. */
    @Test
    public void refusals() {
        loginAs(MANAGER);
        // STAFF has no voiceprint at this point, so the verification is refused.
        phone.start(VerifyVoiceActivity.newInstance(phone.top(), VerifyVoiceActivity.TYPE_VERIFY, STAFF));
        phone.hold("bt_record", 300);
        assertEquals("该用户还没有注册（错误码：10116）", phone.lastToast());
        assertEquals(VerifyVoiceActivity.class, phone.top().getClass());
        phone.back();

        phone.start(VerifyVoiceActivity.newInstance(phone.top(), VerifyVoiceActivity.TYPE_REGISTER, STAFF));
        // Five passes register STAFF, so the next registration for the same id is refused.
        for (int i = 0; i < 5; i++) {
            phone.hold("bt_record", 300);
        }
        assertEquals("声音采集成功", phone.lastToast());
        phone.start(VerifyVoiceActivity.newInstance(phone.top(), VerifyVoiceActivity.TYPE_REGISTER, STAFF));
        phone.hold("bt_record", 300);
        assertEquals("该用户已经注册（错误码：10121）", phone.lastToast());
        assertEquals(VerifyVoiceActivity.class, phone.top().getClass());
    }
}
