/*
 * Hosts one KnowledgeNewestFragment, created with the argument 3, under a toolbar that uses the
 * shared toolbar-and-fragment layout. Callers open it with the Intent from getIntent.
 */
package com.velderen.soft.vlearn.ui.knowledge.newupdate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;

public class NewUpdateFollowActivity extends SingleFragmentActivity{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_toolbar;
    }


    /**
     * Builds an explicit Intent that carries no extras, because this screen reads no input from
     * its caller.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, NewUpdateFollowActivity.class);

        return intent;
    }



    @Override
    protected Fragment onCreateFragment() {
        // findViewById only finds the toolbar if the layout from getLayoutResId is already set.
        // The base class must therefore ask for the fragment only after it sets its content view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "最新更新");
        return KnowledgeNewestFragment.newInstance(3);
    }
}
