/*
 * Launches the study-time ranking as a standalone screen with a toolbar. The layout from
 * getLayoutResId supplies that toolbar, which onCreateFragment titles before returning a new
 * ChartsOfTimeFragment.
 */
package com.velderen.soft.vlearn.ui.charts;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimeFragment;

/**
 * Description : charts fragment 的启动器
 */

public class SingleChartsActivity extends SingleFragmentActivity {


    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SingleChartsActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Override
    protected Fragment onCreateFragment() {
        // findViewById only finds the toolbar if the base class has set this layout as content
        // before it calls onCreateFragment.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "学习时长");
        return ChartsOfTimeFragment.newInstance();
    }


}
