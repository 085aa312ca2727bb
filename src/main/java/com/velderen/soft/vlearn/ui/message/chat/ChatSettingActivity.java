/*
 * Opens the chat settings screen: getIntent builds an explicit intent for callers, and
 * onCreateFragment gives the SingleFragmentActivity base a new ChatSettingFragment as its content.
 */
package com.velderen.soft.vlearn.ui.message.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ChatSettingActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSettingActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ChatSettingFragment.newInstance();
    }
}
