/*
 * Opens the training detail screen: the static getIntent overloads pack the training type,
 * training ID and, optionally, a user ID and selection flag into an Intent. onCreateFragment then
 * picks the hosted fragment from the type, and the detail fragment reads the other extras back
 * from this activity's intent itself.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflineFragment;

public class StationTrainDetailActivity extends SingleFragmentActivity {
    private int type;
    public static final String STATION_TYPE = "IS_OFFLINE";
    public static final String TRAIN_ID = "ID";//主题ID
    public static final String IS_SELECT = "IS_SELECT_FROM_EMP_LIST";
    public static final String USER_ID = "USER_ID";//当IS_SELECT为true，需要传输用户ID，用于查看详情


    /**
     * Leaves out USER_ID and IS_SELECT, so the detail fragment falls back to user 0 and false: it
     * loads the detail without a user and also sends the start-training request.
     */
    public static Intent getIntent(Context context, int type, Long id) {
        Intent intent = new Intent(context, StationTrainDetailActivity.class);
        intent.putExtra(STATION_TYPE, type);
        intent.putExtra(TRAIN_ID, id);
        return intent;
    }

    public static Intent getIntent(Context context, int type, Long id, Long userId, boolean isSelect) {
        Intent intent = new Intent(context, StationTrainDetailActivity.class);
        intent.putExtra(STATION_TYPE, type);
        intent.putExtra(TRAIN_ID, id);
        intent.putExtra(IS_SELECT, isSelect);
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing type extra reads as 0, which goes to the detail fragment.
        type = getIntent().getIntExtra(STATION_TYPE, 0);
        if (type == 3) {//type为3时显示线下培训
            return StationTrainOfflineFragment.newInstance();
        }
        return StationTrainDetailFragment.newInstance(type);
    }
}
