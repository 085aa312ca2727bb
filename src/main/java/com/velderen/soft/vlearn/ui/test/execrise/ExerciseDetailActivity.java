/*
 * Builds the intents that open the exercise detail screen and hosts ExerciseDetailFragment as its
 * only fragment. The three getIntent overloads all put the library id, sort type and start
 * position. One also adds an attribute id and exercise type, another the page number. The fragment
 * reads these extras back from the activity's intent, each with its own default when missing.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ExerciseDetailActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context, long lib_id, int type, int currentPosition) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra(ExerciseDetailFragment.LIB_ID, lib_id);
        intent.putExtra(ExerciseDetailFragment.SORT_TYPE, type);
        intent.putExtra(ExerciseDetailFragment.CURRENTPOSITION, currentPosition);
        return intent;
    }
    /**
     * attrId may be null; the fragment reads a missing or null value as its -1 default and turns
     * it back into null.
     */
    public static Intent getIntent(Context context, long lib_id, int type, Long attrId, int currentPosition,String exerciseType) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra(ExerciseDetailFragment.LIB_ID, lib_id);
        intent.putExtra(ExerciseDetailFragment.SORT_TYPE, type);
        intent.putExtra(ExerciseDetailFragment.ATTR_ID, attrId);
        intent.putExtra(ExerciseDetailFragment.CURRENTPOSITION, currentPosition);
        intent.putExtra(ExerciseDetailFragment.EXERCISE_TYPE, exerciseType);
        return intent;
    }
    /**
     * Puts LIB_ID together with the current page.
     */
    public static Intent getIntent(Context context, long lib_id, int type, int currentPosition, int currentPage) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra(ExerciseDetailFragment.LIB_ID, lib_id);
        intent.putExtra(ExerciseDetailFragment.SORT_TYPE, type);
        intent.putExtra(ExerciseDetailFragment.CURRENTPOSITION, currentPosition);
        intent.putExtra(ExerciseDetailFragment.CURRENTPAGE, currentPage);
        return intent;
    }
    /**
     * The fragment is created with empty arguments, because it takes its parameters from this
     * activity's intent.
     */
    @Override
    protected Fragment onCreateFragment() {
        return ExerciseDetailFragment.newInstance();
    }
}
