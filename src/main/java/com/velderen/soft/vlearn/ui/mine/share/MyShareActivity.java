/*
 * Hosts a single MyShareFragment inside the SingleFragmentActivity shell and is opened through the
 * static intent factory below.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MyShareActivity extends SingleFragmentActivity {

    /**
     * Builds an explicit intent with no extras, which callers pass to startActivity.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, MyShareActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return MyShareFragment.newInstance();
    }
}
