/*
 * Hosts a single comment-list fragment. SingleFragmentActivity calls onCreateFragment to get the
 * content, and getIntent builds a plain explicit intent with no extras to start the screen.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class FileCommentActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {;
        return FileCommentFragment.newInstance();
    }

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,FileCommentActivity.class);
        return intent;
    }

}
