/*
 * Hosts the publish-work fragment and sends the back key to it, so the fragment decides what
 * leaving the page does.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * <p>
 * 文 件 名 称: WorkPublishActivity
 * 内 容 摘 要: 发布作品
 */
public class WorkPublishActivity extends SingleFragmentActivity {

    /**
     * Kept so onBackPressed can reach the fragment created by onCreateFragment.
     */
    private Fragment mFragment;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WorkPublishActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        mFragment = WorkPublishFragment.newInstance();
        return mFragment;
    }

    @Override
    public void onBackPressed() {
        // When the fragment exists, the activity's own back handling is skipped and the fragment
        // must finish or pop itself.
        if (mFragment != null && mFragment instanceof WorkPublishFragment) {
            ((WorkPublishFragment) mFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }

    }
}
