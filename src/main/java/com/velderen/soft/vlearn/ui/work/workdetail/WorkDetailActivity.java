/*
 * Hosts WorkDetailFragment as the screen's only fragment. getIntent builds the launch intent with
 * the detail id, and the fragment reads that id back from this activity's intent.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class WorkDetailActivity extends SingleFragmentActivity{

    public static final String DETAIL_ID = "ID";

    public static Intent getIntent(Context context, Long id){
        Intent intent = new Intent(context,WorkDetailActivity.class);
        // Stored as a Long extra; a null id simply leaves no usable value under the key.
        intent.putExtra(DETAIL_ID,id);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return WorkDetailFragment.newInstance();
    }
}
