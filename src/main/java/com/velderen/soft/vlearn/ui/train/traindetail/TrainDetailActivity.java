/*
 * Opens the training detail screen: getIntent builds an explicit intent with no extras, and the
 * single-fragment host gets a new TrainDetailFragment from onCreateFragment.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class TrainDetailActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return TrainDetailFragment.newInstance();
    }
}
