/*
 * Shows only the personal work list under a toolbar, using SingleFragmentActivity to host the
 * single fragment in the layout chosen by getLayoutResId.
 */
package com.velderen.soft.vlearn.ui.work;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment;

/**
 * Description:个人工作界面
 * <p>
 */
public class WorkForEmpActivity extends SingleFragmentActivity {
    public WorkForEmpActivity() {
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WorkForEmpActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_toolbar;
    }

    /**
     * Looks up the toolbar, so the layout from getLayoutResId must already be inflated. Gives it
     * the same title as the personal page of the tabbed work screen, then returns a new list
     * fragment.
     */
    @Override
    protected Fragment onCreateFragment() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, getString(R.string.work_my));

        return MyWorkListFragment.newInstance();
    }
}
