/*
 * Hosts a single list fragment for either new or leaving employees. Callers build the launch
 * intent with the static getIntent, which stores the type as an int extra. onCreateFragment reads
 * it back and passes it to the fragment.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * 新增员工和离职员工
 */
public class NewOrLeaveEmpActivity extends SingleFragmentActivity {

    public static final String TYPE_NEW_OR_LEAVE = "type_new_or_leave";
    public static final int TYPE_NEW = 1;//新增员工
    public static final int TYPE_LEAVE = 2;//离职员工

    public static Intent getIntent(Context context, int newOrLeave) {
        Intent intent = new Intent();
        intent.setClass(context, NewOrLeaveEmpActivity.class);
        intent.putExtra(TYPE_NEW_OR_LEAVE, newOrLeave);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        Intent intent = getIntent();
        // Falls back to the new-employee list when there is no intent or no extra.
        int newOrLeave = TYPE_NEW;
        if (intent != null) {
            newOrLeave = intent.getIntExtra(TYPE_NEW_OR_LEAVE, TYPE_NEW);
        }
        return NewOrLeaveFragment.newInstance(newOrLeave);
    }


}
