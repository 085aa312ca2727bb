/*
 * Builds the tab pages for an indicator-list activity: an exam list and a record page for every
 * user, plus a management page when the logged-in user's role status differs from
 * UserLoginInfo.NORMAL_USER. The parent class asks for the pages through getFragmentList, and
 * getIntent gives callers the launch intent.
 */
package com.velderen.soft.vlearn.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.activity.IndicatorListActivity;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListFragment;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListFragment;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity extends IndicatorListActivity {

    /**
     * Returns an explicit intent that targets this activity; the caller still has to start it.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluationActivity.class);
        return intent;
    }

    /**
     * Each pair is a tab title and its page, added in display order, so the management tab, when
     * present, is always last.
     */
    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        List<Pair<String, Fragment>> fragmentList = new ArrayList<Pair<String,Fragment>>();
        Pair<String,Fragment> fragmentPair1 = new Pair<>("考试",ExamListFragment.newInstance());
        Pair<String,Fragment> fragmentPair2 = new Pair<>("记录", ExamRecordFragment.newInstance());
        fragmentList.add(fragmentPair1);
        fragmentList.add(fragmentPair2);

        //角色状态不为2时显示管理选项
        UserLoginInfo userLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        // The role is read when the list is built, so the tabs follow whichever user is logged in
        // at that moment.
        if (userLoginInfo.getRole_status() != UserLoginInfo.NORMAL_USER) {
            Pair<String,Fragment> fragmentPair3 = new Pair<>("管理", ExamManageListFragment.newInstance());
            fragmentList.add(fragmentPair3);
        }
        return fragmentList;
    }
}
