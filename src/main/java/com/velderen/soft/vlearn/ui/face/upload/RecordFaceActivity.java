/*
 * Hosts RecordFaceFragment as the only fragment of a SingleFragmentActivity; newInstance builds an
 * explicit intent with no extras, so callers pass no data to this screen.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class RecordFaceActivity extends SingleFragmentActivity {

    public static Intent newInstance(Context context) {
        return new Intent(context, RecordFaceActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return RecordFaceFragment.newInstance();
    }
}
