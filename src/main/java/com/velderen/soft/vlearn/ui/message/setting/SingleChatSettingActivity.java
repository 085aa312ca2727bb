/*
 * Hosts the single-chat settings screen, supplying a fresh SingleChatSettingFragment through
 * onCreateFragment, and is launched with the explicit Intent built by getIntent.
 */
package com.velderen.soft.vlearn.ui.message.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class SingleChatSettingActivity extends SingleFragmentActivity {

    /**
     * The intent carries no extras, so the screen takes no input.
     */
    public static Intent getIntent(Context pContext){
        Intent intent = new Intent();
        intent.setClass(pContext,SingleChatSettingActivity.class);

        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SingleChatSettingFragment.newInstance();
    }
}
