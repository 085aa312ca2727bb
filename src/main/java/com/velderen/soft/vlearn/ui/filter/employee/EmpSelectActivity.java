/*
 * Hosts a single EmpSelectFragment and builds the intents that open it. One factory sets the
 * select flag and select type, which the fragment later reads from this activity's intent. The
 * other sets preselected employee ids, which onCreateFragment moves into the fragment's arguments.
 * RESULT is the extra under which the chosen employees come back.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

import java.util.ArrayList;

public class EmpSelectActivity extends SingleFragmentActivity {

    public static final String IS_MY_SELECT = "is_select";
    public static final String SELECT_TYPE = "SELECT_TYPE";
    public static final String SELECT_EMP_IDS = "select_emp_ids";
    public static final String RESULT = "emp_result";
    private EmpSelectFragment mFragment;

    public static Intent getIntent(Context context, boolean isSelect, int type) {

        Intent intent = new Intent();
        intent.setClass(context, EmpSelectActivity.class);
        intent.putExtra(IS_MY_SELECT, isSelect);
        intent.putExtra(SELECT_TYPE, type);
        return intent;
    }

    /**
     * Leaves IS_MY_SELECT and SELECT_TYPE unset, so the fragment reads false and -1 and opens in
     * multi-select mode with a finish menu.
     */
    public static Intent getIntent(Context context, ArrayList<String> empIds) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SELECT_EMP_IDS, empIds);
        intent.setClass(context, EmpSelectActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // This is null when the flag/type factory built the intent, since only the id-list factory
        // puts this extra.
        ArrayList<String> empIds = getIntent().getStringArrayListExtra(SELECT_EMP_IDS);

        return mFragment = EmpSelectFragment.newInstance(empIds);
    }

}
