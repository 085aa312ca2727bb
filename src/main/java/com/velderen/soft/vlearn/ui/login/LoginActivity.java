/*
 * Shows the login screen as a single LoginFragment inside SingleFragmentActivity.
 */
package com.velderen.soft.vlearn.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class LoginActivity extends SingleFragmentActivity {
    /**
     * Starts the activity itself before returning the intent. FLAG_ACTIVITY_CLEAR_TOP finishes any
     * activities above an existing LoginActivity instead of stacking another one.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    protected Fragment onCreateFragment() {
        return LoginFragment.newInstance();
    }
}
