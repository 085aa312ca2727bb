/*
 * Shows results for a keyword that is passed in the launch Intent, under a toolbar. A tag read
 * from SearchHistoryDB picks which fragment renders them. The value "history_k" selects
 * KnowledgeSearchResultFragment. Any other value, null included, selects KnowledgeNewestFragment
 * with the same keyword.
 */
package com.velderen.soft.vlearn.ui.knowledge.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeSearchResultFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;

public class KnowledgeSearchResultActivity extends SingleFragmentActivity {



    /**
     * Extra key shared by getIntent and onCreateFragment. Both must use it, or the keyword is
     * lost.
     */
    private static final String KEYWORD = "keyword";

    public static Intent getIntent(Context context, String keyWord){
        Intent intent = new Intent();
        intent.putExtra(KEYWORD, keyWord);
        intent.setClass(context, KnowledgeSearchResultActivity.class);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "搜索结果");
        // Null if the activity was started without the extra. The value goes to the fragment
        // unchanged.
        String keyWord = getIntent().getStringExtra(KEYWORD);
        String saveTag = SearchHistoryDB.getSearchHistoryDB().getHistorySp();
        Fragment fragment;
        // Putting the constant first means a null tag does not throw and falls into the else
        // branch.
        if("history_k".equals(saveTag)) {
            fragment =KnowledgeSearchResultFragment.newInstance(keyWord);
        }else {
            fragment = KnowledgeNewestFragment.newInstance(keyWord);
        }
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_toolbar;
    }
}
