package com.velderen.soft.vlearn.ui.face.tip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;

/**
 * @说明 人脸识别提示界面
 **/

public class FaceTipActivity extends SingleFragmentActivity{

    /**
     * "verifyType" selects the flow: TYPE_LOGIN is face login with phone entry, TYPE_REGISTER is face setup.
     */
    public static Intent newInstance(Context context, int verifyType) {
        Intent intent = new Intent(context, FaceTipActivity.class);
        intent.putExtra("verifyType", verifyType);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Without the extra, TYPE_VERIFY falls through to the generic face-check screen.
        int verifyType = this.getIntent().getIntExtra("verifyType", VerifyFaceActivity.TYPE_VERIFY);
        return FaceTipFragment.newInstance(verifyType);
    }

}
