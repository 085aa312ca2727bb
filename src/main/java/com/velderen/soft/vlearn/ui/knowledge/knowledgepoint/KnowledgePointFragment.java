/*
 * Shows one knowledge point. It reads the id and name from the host activity's intent and
 * configures the shared SearchHistoryDB. It then titles the toolbar with the name and embeds a
 * KnowledgeNewestFragment for that name as a child.
 */
package com.velderen.soft.vlearn.ui.knowledge.knowledgepoint;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;

public class KnowledgePointFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    Long id;

    String title;

    public static KnowledgePointFragment newInstance(){
        Bundle args = new Bundle();
        KnowledgePointFragment fragment = new KnowledgePointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_point;
    }

    @Override
    protected void initEventAndData() {
        // A missing ID extra yields 0, and a missing NAME extra yields a null title.
        id = getActivity().getIntent().getLongExtra(KnowledgePointActivity.KNOWLEDGE_ID, 0);
        title = getActivity().getIntent().getStringExtra(KnowledgePointActivity.KNOWLEDGE_NAME);

        // The id is narrowed to int, so values beyond int range wrap; for example, 4294967297
        // becomes 1.
        SearchHistoryDB.getSearchHistoryDB()
                .setHistorySp("history_n_des")
                .setStuId(id.intValue())
                .setLibId(null);

        ((SingleFragmentActivity)mActivity).setToolBar(mToolbar,title);
        initFragment();
    }

    private void initFragment() {
        // Uses the child fragment manager so the embedded list is tied to this fragment. Each call
        // adds another instance into fragment_collect.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_collect, KnowledgeNewestFragment.newInstance(title));
        fragmentTransaction.commit();
    }
}
