/*
 * Hosts two tabs in an indicator pager, employee statistics and employee management, and routes
 * the back key through the first tab. getFragmentList creates both fragments and keeps references
 * to them so that onBackPressed can reach the first one.
 */
package com.velderen.soft.vlearn.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicFragment;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManageFragment;

import java.util.ArrayList;
import java.util.List;

public class EmployeeActivity extends IndicatorListActivity {

    EmpDynamicFragment mFragment1;
    EmpManageFragment mFragment2;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EmployeeActivity.class);
        return intent;
    }

    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        List<Pair<String, Fragment>> fragmentList = new ArrayList<>();

        mFragment1 = EmpDynamicFragment.newInstance();
        mFragment2 = EmpManageFragment.newInstance();

        fragmentList.add(new Pair<String, Fragment>("员工统计", mFragment1));
        fragmentList.add(new Pair<String, Fragment>("员工管理", mFragment2));
        return fragmentList;
    }

    @Override
    public void onBackPressed() {
        // On the first tab, mFragment1 gets the first chance: if back2LastDept returns true, the
        // press is consumed and the activity stays open. Otherwise, and always on the second tab,
        // the default back handling runs.
        if (getViewPager().getCurrentItem() == 0) {
            if (mFragment1.back2LastDept()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
