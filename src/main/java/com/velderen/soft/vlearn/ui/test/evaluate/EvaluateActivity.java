/*
 * Hosts a single evaluation fragment and builds the launch Intent that carries the paper, plan,
 * exam time, start flag and face-auth flag as extras. Back presses and toolbar up navigation are
 * both routed to the fragment's return dialog rather than closing the activity directly.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class EvaluateActivity extends SingleFragmentActivity {
    public static final String PAPER_ID = "paper_id";
    public static final String PLAN_ID = "plan_id";
    public static final String EXAM_TIME = "exam_time";
    public static final String START_TIME = "startExam";
    public static final String IS_FACE_AUTH = "is_face_auth";
    /**
     * paperId is a boxed Long, so putExtra stores it as a Serializable while planId is stored as a
     * primitive long, and readers must use the matching getter for each.
     */
    public static Intent getIntent(Context context, Long paperId, long planId, int examTime, int strtExam, boolean isFaceAuth) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(EXAM_TIME, examTime);
        intent.putExtra(START_TIME,strtExam);
        intent.putExtra(IS_FACE_AUTH, isFaceAuth);
        return intent;
    }
    private Fragment mFragment;
    @Override
    protected Fragment onCreateFragment() {
        // The reference is kept so that back and up handling can reach the same fragment instance.
        mFragment = EvaluateFragment.newInstance();

        return mFragment;
    }

    @Override
    public void onBackPressed()
    {
        // fragment存在时，由fragment弹出返回确认框
        if (mFragment != null && mFragment instanceof EvaluateFragment)
        {
            // If showing the dialog throws, the default back behaviour runs instead, so the user
            // can still leave.
            try {
                ((EvaluateFragment) mFragment).showReturnDialog(true);
            } catch (Exception e) {
                Log.e("okhttp","finishTask: ",e);
                super.onBackPressed();
            }
        }
        Log.i("okhttp","onBackPressed: it is finishTask");
    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.i("okhttp","onSupportNavigateUp: it is finishTask");
        if (mFragment != null && mFragment instanceof EvaluateFragment){
            try {
                ((EvaluateFragment) mFragment).showReturnDialog(true);
            } catch (Exception e) {
                Log.e("okhttp","finishTask: ",e);
            }
            // Up navigation is reported as handled even when the dialog failed to show.
            return true;
        }else {
            return super.onSupportNavigateUp();
        }
    }
}
