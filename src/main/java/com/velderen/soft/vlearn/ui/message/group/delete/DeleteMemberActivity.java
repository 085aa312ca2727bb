/*
 * Builds the intent that opens this screen for one group and hands that group id to the
 * member-deletion fragment the activity hosts.
 */
package com.velderen.soft.vlearn.ui.message.group.delete;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * 删除群成员
 *
 */

public class DeleteMemberActivity extends SingleFragmentActivity {

    public static final String GROUP_ID = "group_id";

    public static Intent getIntent(Context context, Long groupId) {
        Intent intent = new Intent();
        intent.putExtra(GROUP_ID, groupId);
        intent.setClass(context, DeleteMemberActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra gives 0L, so the fragment always receives a non-null id, which its
        // newInstance needs because it unboxes the value into a bundle.
        Long groupId = getIntent().getLongExtra(GROUP_ID, 0L);
        return DeleteMemberFragment.newInstance(groupId);
    }

}
