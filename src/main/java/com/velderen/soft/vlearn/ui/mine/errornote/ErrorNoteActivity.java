/*
 * Hosts the wrong-question list screen. Callers build the launch intent with getIntent, and the
 * single-fragment base activity shows the one fragment that onCreateFragment returns.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * 我的错题页面
 */

public class ErrorNoteActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ErrorNoteActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return ErrorNoteFragment.newInstance();
    }
}
