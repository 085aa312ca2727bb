/*
 * Hosts KnowledgePointFragment and defines the two intent extra keys it uses. getIntent packs a
 * long id under ID and a name under NAME, and the fragment later reads both back from this
 * activity's intent.
 */
package com.velderen.soft.vlearn.ui.knowledge.knowledgepoint;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class KnowledgePointActivity extends SingleFragmentActivity {
    public static final String KNOWLEDGE_NAME = "NAME";
    public static final String KNOWLEDGE_ID = "ID";

    @Override
    protected Fragment onCreateFragment() {
        return KnowledgePointFragment.newInstance();
    }

    public static Intent getIntent(Context context, long id, String name){
        Intent intent = new Intent(context,KnowledgePointActivity.class);
        intent.putExtra(KNOWLEDGE_ID,id);
        intent.putExtra(KNOWLEDGE_NAME,name);
        return intent;
    }
}
