/*
 * Screen that holds a single EvaluateAnalysisFragment through SingleFragmentActivity; getIntent
 * gives callers an explicit intent to open it.
 */
package com.velderen.soft.vlearn.ui.test.result.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateAnalysisFragment;

/**
 * 评估解析Activity
 */
public class EvaluateAnalysisActivity extends SingleFragmentActivity {
    /**
     * The intent carries no extras, so it passes no data to the screen.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateAnalysisActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return EvaluateAnalysisFragment.newInstance();
    }
}
