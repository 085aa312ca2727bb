/*
 * Hosts a StudyPathFragment in the study-path mode (argument true). getIntent builds the explicit
 * Intent used to open it from any Context, and the single-fragment base activity shows whatever
 * onCreateFragment returns.
 */
package com.velderen.soft.vlearn.ui.stupath;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathFragment;

public class StudyPathActivity extends SingleFragmentActivity{
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StudyPathActivity.class);
        return intent;
    }
    @Override
    protected Fragment onCreateFragment() {
        return StudyPathFragment.newInstance(true);
    }
}
