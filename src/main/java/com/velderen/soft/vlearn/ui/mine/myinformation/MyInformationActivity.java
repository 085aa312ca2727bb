/*
 * Hosts the personal-information screen. getIntent builds the explicit launch intent, and the
 * single-fragment base activity displays the fragment that onCreateFragment returns.
 */
package com.velderen.soft.vlearn.ui.mine.myinformation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class MyInformationActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,MyInformationActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return MyInformationFragment.newInstance();
    }
}
