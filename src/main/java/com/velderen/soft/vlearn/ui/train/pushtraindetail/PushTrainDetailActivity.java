/*
 * Hosts one fragment for a pushed training's detail and picks the offline or the online fragment
 * from a flag in the launch intent. getIntent builds that intent with the training id and the
 * flag. The fragment reads the id back from the host activity's intent, not from its own
 * arguments.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailFragment;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailFragment;

public class PushTrainDetailActivity extends SingleFragmentActivity {
    public static final String TOPICS_ID = "ID";
    public static final String   IS_OFFLINE= "IS_OFFLINE";


    public static Intent getIntent(Context context, Long id, boolean isOffline) {
        Intent intent = new Intent(context, PushTrainDetailActivity.class);
        intent.putExtra(TOPICS_ID, id);
        intent.putExtra(IS_OFFLINE, isOffline);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing flag reads as false, so the online fragment is the default.
        boolean isOffline = getIntent().getBooleanExtra(IS_OFFLINE, false);
        return isOffline ? PushTrainOfflineDetailFragment.newInstance() : PushTrainDetailFragment.newInstance();
    }


}
