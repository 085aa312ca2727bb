/*
 * Hosts the system-notification list and takes no extras.
 */
package com.velderen.soft.vlearn.ui.message.notify;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * @Description: 系统通知列表
 */

public class SystemNotifyActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SystemNotifyFragment.newInstance();
    }
}
