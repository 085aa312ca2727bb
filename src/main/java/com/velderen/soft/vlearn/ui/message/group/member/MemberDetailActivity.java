/*
 * Hosts MemberDetailFragment. The intent built here carries no extras, and the fragment reads
 * USER_ID and USER_AVATAR from whichever intent started this activity. A caller that needs a
 * particular user must add those extras itself.
 */
package com.velderen.soft.vlearn.ui.message.group.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MemberDetailActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, MemberDetailActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return MemberDetailFragment.newInstance();
    }
}
