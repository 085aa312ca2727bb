/*
 * Opens the announcement detail screen. getIntent packs the announcement id as an extra under
 * ANNOUCEMENT_ID, and the hosted fragment reads it back from this activity's intent rather than
 * from its own arguments.
 */
package com.velderen.soft.vlearn.ui.announcement.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class AnnoucementDetailActivity extends SingleFragmentActivity {

    public static final String ANNOUCEMENT_ID = "ANNOUCEMENT_ID";

    public static Intent getIntent(Context context, Long anounceIdId) {
        Intent intent = new Intent(context, AnnoucementDetailActivity.class);
        intent.putExtra(ANNOUCEMENT_ID, anounceIdId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return AnnoucementDetailFragment.newInstance();
    }
}
