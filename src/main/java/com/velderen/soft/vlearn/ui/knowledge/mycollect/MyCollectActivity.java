/*
 * Builds a two-tab collection screen on IndicatorListActivity. getFragmentList returns
 * title–fragment pairs, first a KnowledgeNewestFragment created with 2 and then a
 * QuestionCollectFragment. getIntent starts the screen with no extras.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends IndicatorListActivity {
    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        // A new list and new fragment instances are created on every call, in the order they are
        // added.
        List<Pair<String, Fragment>> list = new ArrayList<>();
        //知识收藏
        list.add(new Pair<String, Fragment>("知识收藏", KnowledgeNewestFragment.newInstance(2)));
        //题目收藏
        list.add(new Pair<String, Fragment>("题目收藏", QuestionCollectFragment.newInstance()));
        return list;
    }

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,MyCollectActivity.class);
        return intent;
    }
}
