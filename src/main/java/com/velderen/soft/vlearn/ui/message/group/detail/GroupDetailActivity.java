/*
 * Hosts the group detail screen as a single fragment; getIntent packs the group id and title under
 * the fragment's extra keys, and the fragment reads them back from this activity's intent, not
 * from its own arguments.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

//消息群详情
public class GroupDetailActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context, Long id, String groupTitle) {
        Intent intent = new Intent();
        intent.setClass(context, GroupDetailActivity.class);
        intent.putExtra(GroupDetailFragment.GROUP_ID, id);
        intent.putExtra(GroupDetailFragment.GROUP_TITLE, groupTitle);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return GroupDetailFragment.newInstance();
    }
}
