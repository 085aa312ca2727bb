/*
 * Launches a screen that hosts one MovieRecorderFragment; getIntent builds a launch intent with no
 * extras.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary.mediarecord;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MovieRecorderActivity extends SingleFragmentActivity {


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MovieRecorderActivity.class);
        return intent;
    }

    /**
     * Marks fragment creation as needing API 21 or later, so callers must only start this activity
     * on such devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected Fragment onCreateFragment() {
        return MovieRecorderFragment.newInstance();
    }
}
