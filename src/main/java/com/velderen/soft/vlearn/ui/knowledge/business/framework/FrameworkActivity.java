/*
 * Hosts a FrameworkFragment as its only fragment. getIntent stores the knowledge id and name as
 * extras under KNOWLEDGE_ID and KNOWLEDGE_NAME, and the fragment reads them back from this
 * activity's intent rather than from its own arguments.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.framework;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class FrameworkActivity extends SingleFragmentActivity{
    public static final String KNOWLEDGE_ID = "ID";
    public static final String KNOWLEDGE_NAME = "NAME";
    public static Intent getIntent(Context context, long id, String name){
        Intent intent = new Intent(context,FrameworkActivity.class);
        intent.putExtra(KNOWLEDGE_ID,id);
        intent.putExtra(KNOWLEDGE_NAME,name);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return FrameworkFragment.newInstance();
    }
}
