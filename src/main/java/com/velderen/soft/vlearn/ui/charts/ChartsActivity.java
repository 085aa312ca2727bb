/*
 * Hosts the two ranking tabs. getFragmentList returns title–fragment pairs, the study-time list
 * first and the points ranking second, and the base class receives them in that order.
 */
package com.velderen.soft.vlearn.ui.charts;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class ChartsActivity extends IndicatorListActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ChartsActivity.class);

        return intent;
    }

    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        List<Pair<String, Fragment>> data = new ArrayList<>();
        // Each pair gets a fresh fragment instance, so every call builds new pages.
        data.add(new Pair<String, Fragment>("学习时长", ChartsOfTimeFragment.newInstance()));
        data.add(new Pair<String, Fragment>("积分排名", ChartsOfAccuracyFragment.newInstance()));
        return data;
    }
}
