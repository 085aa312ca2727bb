/*
 * Hosts this screen's fragment in a single-fragment activity and builds the launch intents. The
 * static builders put the project id, and optionally the user id and selection flag, under the key
 * constants declared here.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MyWorkDetailActivity extends SingleFragmentActivity {
    public static final String PROJECT_ID = "ID";
    public static final String USER_ID = "USER_ID";
    public static final String IS_SELECT_FROM_EMP_LIST = "IS_SELECT_FROM_EMP_LIST";

    /**
     * Puts only the project id; the user id and selection flag stay absent, so readers get their
     * default values.
     */
    public static Intent getIntent(Context context, Long projectId) {
        Intent intent = new Intent(context, MyWorkDetailActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        return intent;
    }

    public static Intent getIntent(Context context, Long projectId, Long userId, boolean isSelect) {
        Intent intent = new Intent(context, MyWorkDetailActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        intent.putExtra(IS_SELECT_FROM_EMP_LIST, isSelect);
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The fragment takes no arguments; it must read its values from the activity's intent.
        return MyWorkDetailFragment.newInstance();
    }
}
