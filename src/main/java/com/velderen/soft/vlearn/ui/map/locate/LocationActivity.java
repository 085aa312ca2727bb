/*
 * Hosts LocationFragment as the single fragment of a SingleFragmentActivity. The fragment sends
 * the chosen LocationInfo back to the caller under RESULT_DATA when it finishes.
 */
package com.velderen.soft.vlearn.ui.map.locate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class LocationActivity extends SingleFragmentActivity {

    public static final String RESULT_DATA = "result_data";

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LocationActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The dim flag is cleared before super.onCreate sets up the content, so the window behind
        // is not darkened.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreateFragment() {
        return LocationFragment.newInstance();
    }
}
