/*
 * Activity whose content is supplied to IndicatorListActivity as a list of string and fragment
 * pairs. It has two entries: a PostTrainListFragment and an ArrangeTrainListFragment.
 */
package com.velderen.soft.vlearn.ui.train;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainListFragment;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工培训
 */
public class TrainActivity extends IndicatorListActivity {

    /**
     * The intent only names this activity and carries no extras.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TrainActivity.class);
        return intent;
    }

    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        // Each call builds new fragment instances. The pairs are added in a fixed order, with the
        // post training list first and the arrangement list second.
        List<Pair<String,Fragment>> fragmentList = new ArrayList<>();
        fragmentList.add(new Pair<>("我的培训", PostTrainListFragment.newInstance()));
        fragmentList.add(new Pair<>("培训安排", ArrangeTrainListFragment.newInstance()));
        return fragmentList;
    }
}
