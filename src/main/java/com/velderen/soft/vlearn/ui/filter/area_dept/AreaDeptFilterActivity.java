/*
 * Hosts an AreaDeptFilterFragment built from the title passed in the launch intent. Back and up
 * navigation go to the fragment first, so it can step up the department tree before the activity
 * closes. The chosen department comes back in extras keyed by RESULT_DEPT_ID and RESULT_DEPT_NAME.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * Description:地区部门筛选
 */
public class AreaDeptFilterActivity extends SingleFragmentActivity {

    public static final String RESULT_DEPT_NAME = "result_name";
    public static final String RESULT_DEPT_ID = "result_id";
    private static final String TITLE_NAME = "title_name";

    private AreaDeptFilterFragment mFragment;

    /**
     * The title stored here under TITLE_NAME is read back in onCreateFragment.
     */
    public static Intent getIntent(Context context, String titleName) {
        Intent intent = new Intent();
        intent.putExtra(TITLE_NAME, titleName);
        intent.setClass(context, AreaDeptFilterActivity.class);
        return intent;
    }

    /**
     * 默认实现只需要重写此方法直接返回一个新的Fragment即可
     *
     * @return new Fragment
     */
    @Override
    protected Fragment onCreateFragment() {
        String titleName = getIntent().getStringExtra(TITLE_NAME);
        // The fragment is kept because both navigation handlers below call it, and they rely on
        // onCreateFragment having run.
        mFragment = AreaDeptFilterFragment.newInstance(titleName);
        return mFragment;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the fragment reports it did not handle the
        // press.
        if (!mFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return mFragment.handleBackPressed() || super.onSupportNavigateUp();
    }
}
