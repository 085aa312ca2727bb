/*
 * Launches a single-fragment screen for skill evaluation: getIntent builds an explicit intent for
 * this activity, and the base activity hosts whatever onCreateFragment returns, here a new
 * SkillEvaluateFragment.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * @desc: 技能评估
 */

public class SkillEvaluateActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context , SkillEvaluateActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SkillEvaluateFragment.newInstance();
    }
}
