/*
 * Hosts the settings screen: getIntent builds an explicit intent for this activity, and the
 * SingleFragmentActivity base asks onCreateFragment for the SettingFragment to show.
 */
package com.velderen.soft.vlearn.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * 系统设置
 */
public class SettingActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SettingFragment.newInstance();
    }
}
