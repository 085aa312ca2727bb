/*
 * Opens the group-rename screen: getIntent packs a group id and current name into extras, and
 * onCreateFragment reads them back and passes them to ChangeGroupNameFragment as its arguments.
 */
package com.velderen.soft.vlearn.ui.message.group.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ChangeGroupNameActivity extends SingleFragmentActivity {
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_NAME = "groupName";

    /**
     * Builds an explicit intent for this activity; callers pass the group's id and its name as
     * currently shown.
     */
    public static Intent getIntent(Context context, Long groupId, String groupName) {
        Intent intent = new Intent();
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(GROUP_NAME, groupName);
        intent.setClass(context, ChangeGroupNameActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing id extra falls back to 0, so the fragment always receives a primitive id.
        Long groupId = getIntent().getLongExtra(GROUP_ID, 0l);
        String groupName = getIntent().getStringExtra(GROUP_NAME);
        return ChangeGroupNameFragment.newInstance(groupId, groupName);
    }
}
