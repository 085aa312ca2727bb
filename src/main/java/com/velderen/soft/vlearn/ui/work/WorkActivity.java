/*
 * Hosts two paged lists, personal work and arranged work, on top of IndicatorListActivity, which
 * takes its pages from getFragmentList; callers open the screen with the intent from getIntent.
 */
package com.velderen.soft.vlearn.ui.work;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkListFragment;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:工作
 * <p>
 */
public class WorkActivity extends IndicatorListActivity {
    public WorkActivity() {
    }

    /**
     * Builds an explicit intent for this screen from the caller's context; the caller starts it.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WorkActivity.class);
        return intent;
    }



    /**
     * Each pair holds a page title from string resources and a new fragment instance, and the list
     * order is the order the base class receives the pages, personal work first.
     */
    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        List<Pair<String,Fragment>> list=new ArrayList<>();
        list.add(new Pair<String, Fragment>(getString(R.string.work_my),MyWorkListFragment.newInstance()));
        list.add(new Pair<String, Fragment>(getString(R.string.work_arrange),ArrangeWorkListFragment.newInstance()));
        return list;
    }


}
