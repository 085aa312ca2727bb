/*
 * Hosts a single member-list fragment for one group. The static factory stores the group id in the
 * intent, and onCreateFragment reads it back and passes it to AllMemberFragment.
 */
package com.velderen.soft.vlearn.ui.message.group.detail.showall;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class AllMemberActivity extends SingleFragmentActivity {

    public static final String GROUP_ID = "groupId";

    public static Intent getIntent(Context context, Long groupId) {
        Intent intent = new Intent(context, AllMemberActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // If the extra is missing, the default 0 is used, so the fragment queries group 0.
        Long groupId = getIntent().getLongExtra(GROUP_ID, 0);
        return AllMemberFragment.newInstance(groupId);
    }
}
