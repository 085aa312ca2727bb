/*
 * Hosts the group list screen: getIntent builds an explicit intent for this activity, and the base
 * activity shows the new GroupFragment that onCreateFragment returns.
 */
package com.velderen.soft.vlearn.ui.message.group;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class GroupActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, GroupActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return GroupFragment.newInstance();
    }
}
