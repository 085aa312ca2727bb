/*
 * Hosts CreateEmployeeFragment in a single-fragment activity. The getIntent overloads build launch
 * intents, and onCreateFragment reads the same extras back to choose the fragment's mode and
 * optional employee.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class CreateEmployeeActivity extends SingleFragmentActivity {

    /**
     * Extra keys shared by getIntent and onCreateFragment; both sides must use the same keys.
     */
    private static final String EMP_TYPE = "emp_operate_type";
    private static final String EMP_DETAIL = "emp_detail";

    /**
     * Mode codes passed through the EMP_TYPE extra to CreateEmployeeFragment.newInstance.
     */
    public static final int TYPE_NEW_CREATE = 0;
    public static final int TYPE_MODIFY = 1;
    public static final int TYPE_MY_DETAIL = 2;
    public static final int TYPE_EMP_DETAIL = 3;

    /**
     * Sets no extras, so the activity opens with TYPE_NEW_CREATE and a null bean.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, CreateEmployeeActivity.class);
        return  intent;
    }

    public static Intent getIntent(Context context, int type, @Nullable EmployeeBean bean){
        Intent intent = new Intent();
        intent.putExtra(EMP_TYPE,type);
        // The bean may be null and is read back with getParcelableExtra.
        intent.putExtra(EMP_DETAIL,bean);
        intent.setClass(context, CreateEmployeeActivity.class);
        return  intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing type extra falls back to TYPE_NEW_CREATE.
        int type = getIntent().getIntExtra(EMP_TYPE,TYPE_NEW_CREATE);
        EmployeeBean bean =  getIntent().getParcelableExtra(EMP_DETAIL);
        return CreateEmployeeFragment.newInstance(type,bean);
    }
}
