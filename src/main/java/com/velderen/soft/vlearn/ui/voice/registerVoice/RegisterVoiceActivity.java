/*
 * Hosts a RegisterVoiceFragment as the single fragment of a SingleFragmentActivity, creating a new
 * one each time onCreateFragment is called.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class RegisterVoiceActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment onCreateFragment() {
        return RegisterVoiceFragment.newInstance();
    }
}
