/*
 * Launches a screen that hosts one ArrangeTrainSelectFragment. The static getIntent packs the
 * select type, toolbar title and id into extras under the three public keys, and the fragment
 * reads them back from the activity's intent when it initializes.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ArrangeTrainSelectActivity extends SingleFragmentActivity {
    public final static String SELECT_TYPE="SELECT_TYPE";
    public final static String SELECT_NAME="SELECT_NAME";
    public final static String SELECT_ID="SELECT_ID";
    public static Intent getIntent(Context context, int selectType, String title, Long id) {
        Intent intent=new Intent(context,ArrangeTrainSelectActivity.class);
        intent.putExtra(SELECT_TYPE,selectType);
        intent.putExtra(SELECT_NAME,title);
        intent.putExtra(SELECT_ID,id);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ArrangeTrainSelectFragment.newInstance();
    }
}
