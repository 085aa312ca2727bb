/*
 * Builds the explicit intent that opens this screen and supplies a MyFollowFragment as the single
 * fragment it hosts.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MyFollowActivity extends SingleFragmentActivity {

    /**
     * Takes only a context and adds no extras, so the fragment starts with empty arguments.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MyFollowActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return MyFollowFragment.newInstance();
    }
}
