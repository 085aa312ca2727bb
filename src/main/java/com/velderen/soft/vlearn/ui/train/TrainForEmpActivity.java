/*
 * Single-fragment activity that uses a toolbar layout, sets its title and hosts a
 * PostTrainListFragment.
 */
package com.velderen.soft.vlearn.ui.train;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment;

/**
 * 岗位培训
 */
public class TrainForEmpActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context,TrainForEmpActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The lookup relies on the base class having applied the layout from getLayoutResId before
        // calling this method; otherwise findViewById returns null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "岗位培训");
        return PostTrainListFragment.newInstance();
    }
}
