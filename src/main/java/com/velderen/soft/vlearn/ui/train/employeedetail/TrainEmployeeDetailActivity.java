/*
 * Hosts the employee training detail screen in a single fragment. Callers build its launch Intent
 * through one of two getIntent overloads, one for an online push item and one for an offline push
 * item. Both overloads store the id and the title under the same keys. They differ only in which
 * key holds the item, and that is how the fragment tells the two cases apart.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.TrainPushDetailItem;

public class TrainEmployeeDetailActivity extends SingleFragmentActivity {

    /**
     * Extra keys shared with TrainEmployeeDetailFragment, which reads them back from this
     * activity's Intent.
     */
    public final static String TRAIN_ID = "ID";
    public final static String TRAIN_ITEM = "ITEM";
    public final static String TRAIN_OFFLINE_ITEM="OFFLINE_ITME";
    public final static  String TRAIN_TITLE="TITLE";

    public static Intent getIntent(Context context,Long id,String title,TrainPushDetailItem item){
        Intent intent=new Intent(context,TrainEmployeeDetailActivity.class);
        intent.putExtra(TRAIN_ID,id);
        intent.putExtra(TRAIN_ITEM,item);
        intent.putExtra(TRAIN_TITLE,title);
        return intent;
    }

    public static Intent getIntent(Context context,Long id,String title,PushTrainOfflineDetailItem item){
        Intent intent=new Intent(context,TrainEmployeeDetailActivity.class);
        intent.putExtra(TRAIN_ID,id);
        intent.putExtra(TRAIN_OFFLINE_ITEM,item);
        intent.putExtra(TRAIN_TITLE,title);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The fragment gets an empty argument bundle and reads all its inputs from this activity's
        // Intent instead.
        return TrainEmployeeDetailFragment.newInstance();
    }
}
