/*
 * Hosts AddModuleFragment for creating a module or editing an existing one. Callers build the
 * launch intent with one of the getIntent overloads, and onCreateFragment reads the same extras
 * back, choosing the edit fragment only when a module item is present.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class AddModuleActivity extends SingleFragmentActivity {
    /**
     * Extra keys written by getIntent and read in onCreateFragment; changing one side breaks the
     * other.
     */
    public static final String ADD_MODULE_TYPE = "add_module_type";
    public static final String MODULE_MODIFY = "module_need_modify";
    public static final String MODIFY_ITEM_POSITION = "modify_item_position";

    public static final String RESULT = "result";
    /**
     * Values for the module type extra; ONLINE is also the default when the extra is missing.
     */
    public static final int ONLINE = 1;
    public static final int OFFLINE = 2;


    /**
     * @param addModuleType 在线/离线
     */
    public static Intent getIntent(Context context, int addModuleType) {
        Intent intent = new Intent();
        intent.setClass(context, AddModuleActivity.class);
        intent.putExtra(ADD_MODULE_TYPE, addModuleType);
        return intent;
    }

    /**
     * 修改模块详情
     *
     * @param addModuleType 在线/离线
     * @param moduleModify  需要修改的内容
     */
    public static Intent getIntent(Context context, int addModuleType, TrainModuleItem moduleModify, int position) {
        Intent intent = new Intent();
        intent.setClass(context, AddModuleActivity.class);
        intent.putExtra(ADD_MODULE_TYPE, addModuleType);
        intent.putExtra(MODULE_MODIFY, moduleModify);
        intent.putExtra(MODIFY_ITEM_POSITION, position);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        Intent intent = getIntent();
        // After the plain overload these defaults apply: type ONLINE, position -1, and a null
        // module from getParcelableExtra, which selects the create branch.
        int addModuleType = intent.getIntExtra(ADD_MODULE_TYPE, ONLINE);
        TrainModuleItem moduleModify = intent.getParcelableExtra(MODULE_MODIFY);
        int position = intent.getIntExtra(MODIFY_ITEM_POSITION, -1);
        if (moduleModify != null) {
            return AddModuleFragment.newInstance(addModuleType, moduleModify, position);
        } else {
            return AddModuleFragment.newInstance(addModuleType);
        }
    }
}
