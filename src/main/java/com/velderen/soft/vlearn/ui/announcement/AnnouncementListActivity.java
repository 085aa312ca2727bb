/*
 * Screen hosting the announcement list: getIntent builds its launch intent, and
 * SingleFragmentActivity shows the fragment returned by onCreateFragment.
 */
package com.velderen.soft.vlearn.ui.announcement;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class AnnouncementListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AnnouncementListActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return AnnouncementListFragment.newInstance();
    }
}
