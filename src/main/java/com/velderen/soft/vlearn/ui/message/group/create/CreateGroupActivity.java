/*
 * Hosts the member-picking screen in one of two modes. The one-argument getIntent marks create
 * mode; the two-argument one marks add-member mode and carries the target group id.
 * onCreateFragment reads both extras back, defaulting to create mode and id 0, and passes them to
 * CreateGroupFragment.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class CreateGroupActivity extends SingleFragmentActivity {
    public static final String TYPE = "operate type";
    public static final String GROUP_ID = "group_id";
    /**
     * CreateGroupFragment compares its mode against these codes to pick its title and the action
     * of its done button.
     */
    public static final int ADD_MEMBER = 546;
    public static final int CREATE_GROUP = 273;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, CREATE_GROUP);
        intent.setClass(context, CreateGroupActivity.class);
        return intent;
    }

    public static Intent getIntent(Context context, Long groupId) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, ADD_MEMBER);
        intent.putExtra(GROUP_ID, groupId);
        intent.setClass(context, CreateGroupActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        int type = getIntent().getIntExtra(TYPE, CREATE_GROUP);
        // In create mode no id extra is set, so the fragment receives 0.
        Long groupId = getIntent().getLongExtra(GROUP_ID, 0L);
        return CreateGroupFragment.newInstance(type, groupId);
    }
}
