/*
 * Hosts a StudyPathFragment in the shared-post mode (argument false), which has a search bar. The
 * study-path fragment's add menu item opens it through getIntent.
 */
package com.velderen.soft.vlearn.ui.stupath.sharedpost;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathFragment;

public class OtherPathActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, OtherPathActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return StudyPathFragment.newInstance(false);
    }
}
