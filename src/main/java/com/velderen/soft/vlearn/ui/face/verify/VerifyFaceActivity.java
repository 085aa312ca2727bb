/*
 * Hosts the face capture screen. newInstance packs a mode and an optional mobile number into an
 * Intent, onCreateFragment reads them back into a VerifyFaceFragment, and a back press reports
 * RESULT_BACK to the caller.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class VerifyFaceActivity extends SingleFragmentActivity {

    public static final String VERIFY_TYPE = "verifyType";
    public static final String MOBILE = "mobile";
    /**
     * Result code set on back press; -111 is distinct from RESULT_OK (-1) and RESULT_CANCELED (0),
     * so the caller can tell a back press apart from both.
     */
    public static final int RESULT_BACK = -111;
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_VERIFY = 2;
    public static final int TYPE_LOGIN = 3;




    public static Intent newInstance(Context context, int verifyType, @Nullable String mobile) {
        Intent intent = new Intent(context, VerifyFaceActivity.class);
        intent.putExtra(VERIFY_TYPE, verifyType);
        intent.putExtra(MOBILE, mobile);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Falls back to TYPE_VERIFY when the Intent carries no mode.
        int type = getIntent().getIntExtra(VERIFY_TYPE, TYPE_VERIFY);
        String mobile = getIntent().getStringExtra(MOBILE);
        return VerifyFaceFragment.newInstance(type, mobile);
    }


    @Override
    public void onBackPressed() {
        // The result is set before super so it is already in place when the activity finishes.
        setResult(RESULT_BACK);
        super.onBackPressed();
    }
}
