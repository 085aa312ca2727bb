/*
 * Hosts one training-publish fragment and sends back and up navigation through that fragment's
 * draft handling first. getIntent stores the type in an extra. onCreateFragment reads the type and
 * keeps the fragment it creates in mFragment. The navigation overrides then consult that field and
 * skip the default behaviour whenever onSaveDraft returns true.
 */
package com.velderen.soft.vlearn.ui.train.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflineFragment;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushFragment;

public class TrainPushActivity extends SingleFragmentActivity {
    private static final String TYPE_TRAIN                  = "train_type";

    public static final  int    TYPE_ONLINE                 = 1;
    public static final  int    TYPE_OFFLINE                = 2;

    private BaseFragment mFragment;

    public static Intent getIntent(Context context, int trainType) {
        Intent intent = new Intent();
        intent.setClass(context, TrainPushActivity.class);
        intent.putExtra(TYPE_TRAIN, trainType);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra falls back to TYPE_ONLINE; any value other than 1, such as 2 or 7,
        // selects the offline fragment.
        int type = getIntent().getIntExtra(TYPE_TRAIN, TYPE_ONLINE);
        if (type == TYPE_ONLINE) {
            mFragment = TrainPushFragment.newInstance();
        } else {
            mFragment = TrainPushOfflineFragment.newInstance();
        }
        return mFragment;
    }

    @Override
    public boolean onSupportNavigateUp() {
        return ((OnEditDraftHandler) mFragment).onSaveDraft() ? true : super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || !(mFragment instanceof OnEditDraftHandler)) {
            super.onBackPressed();
        } else if (!((OnEditDraftHandler) mFragment).onSaveDraft()) {
            super.onBackPressed();
        }
    }
}
