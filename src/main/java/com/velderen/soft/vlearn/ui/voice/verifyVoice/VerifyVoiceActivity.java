/*
 * Hosts VerifyVoiceFragment for both voiceprint verification and voiceprint registration. The mode
 * and the phone number arrive as intent extras and are passed on as fragment arguments.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class VerifyVoiceActivity extends SingleFragmentActivity {

    /**
     * The fragment reuses these key names for its own arguments.
     */
    public static final String VERIFY_TYPE = "verify_type";
    public static final String MOBILE = "mobile";
    public static final int TYPE_VERIFY = 100;
    public static final int TYPE_REGISTER = 101;

    /**
     * type is meant to be TYPE_VERIFY or TYPE_REGISTER. mobile may be null and is stored as given.
     */
    public static Intent newInstance(Context context,int type,@Nullable String mobile){
        Intent intent=new Intent(context,VerifyVoiceActivity.class);
        intent.putExtra(VERIFY_TYPE,type);
        intent.putExtra(MOBILE,mobile);
        return intent;
    }



    @Override
    protected Fragment onCreateFragment() {
        // Falls back to 1 when the extra is missing.
        int type=getIntent().getIntExtra(VERIFY_TYPE,1);
        String mobile=getIntent().getStringExtra(MOBILE);
        return VerifyVoiceFragment.newInstance(type,mobile);
    }
}
