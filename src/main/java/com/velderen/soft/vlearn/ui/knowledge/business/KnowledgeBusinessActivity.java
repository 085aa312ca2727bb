/*
 * Hosts the knowledge detail screen: getIntent packs a KnowledgeItem as a serializable extra, and
 * the fragment returned by onCreateFragment reads that extra back from this activity's intent.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;

public class KnowledgeBusinessActivity extends SingleFragmentActivity {

    /**
     * Extra key under which KnowledgeBusinessFragment looks up the item.
     */
    public static final String KNOWLEDGE_DETAIL="ID";
    public static Intent getIntent(Context context, KnowledgeItem item){
        Intent intent=new Intent(context,KnowledgeBusinessActivity.class);
        intent.putExtra(KNOWLEDGE_DETAIL,item);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return KnowledgeBusinessFragment.newInstance();
    }
}
