/*
 * Opens the statistics screen for one evaluation plan. getIntent puts the plan id and name into
 * extras under fixed keys. onCreateFragment reads them back and passes them to
 * StatisticsFragment.newInstance. The two methods must therefore share the PLAN_ID and PLAN_NAME
 * keys.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * description: 考评统计
 */
public class StatisticsActivity extends SingleFragmentActivity {
    /**
     * Keys shared by getIntent, which writes the extras, and onCreateFragment, which reads them.
     */
    private static final String PLAN_ID = "plan_id";
    private static final String PLAN_NAME = "plan_name";

    /***
     *
     * @param context 上下文
     * @param planId 考评id
     * @param planName 考评名称
     * @return Intent
     */
    public static Intent getIntent(Context context, Long planId, String planName) {
        Intent intent = new Intent();
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(PLAN_NAME, planName);
        // The intent is explicit, so it opens this activity class within the caller's application.
        intent.setClass(context, StatisticsActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {

        // If the id extra is missing, -1 is passed on as the plan id; a missing name comes through
        // as null.
        long planId = getIntent().getLongExtra(PLAN_ID, -1);
        String planName = getIntent().getStringExtra(PLAN_NAME);
        return StatisticsFragment.newInstance(planId, planName);
    }
}
