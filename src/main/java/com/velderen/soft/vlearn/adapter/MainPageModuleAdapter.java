/*
 * Adapter for the main page module grid. The constructor fills it from the MainPageModule
 * constants, and bindData shows each module's icon and title and routes taps to its activity. The
 * current user's role is read once at construction. It hides the employee module for normal users
 * and chooses between the manager and employee versions of the work and training screens.
 */
package com.velderen.soft.vlearn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.MainPageModule;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.charts.SingleChartsActivity;
import com.velderen.soft.vlearn.ui.employee.EmployeeActivity;
import com.velderen.soft.vlearn.ui.evaluation.EvaluationActivity;
import com.velderen.soft.vlearn.ui.stupath.StudyPathActivity;
import com.velderen.soft.vlearn.ui.train.TrainActivity;
import com.velderen.soft.vlearn.ui.train.TrainForEmpActivity;
import com.velderen.soft.vlearn.ui.work.WorkActivity;
import com.velderen.soft.vlearn.ui.work.WorkForEmpActivity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * MainPageModuleAdapter
 */

public class MainPageModuleAdapter extends SingleRecycleAdapter<MainPageModule> {

    /**
     * data
     */
    private List<MainPageModule> mModules = new ArrayList<>();

    /**
     * 当前登录用户
     */
    private UserLoginInfo userLoginInfo;

    public MainPageModuleAdapter(Context context) {
        super(context, R.layout.item_main_module);
        // Read only once, so a role change after construction shows only in a new adapter. A
        // current login user must exist here, because its role is read without a null check.
        userLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        // EnumSet iterates in declaration order, so the grid follows the order in which
        // MainPageModule declares its constants.
        EnumSet<MainPageModule> enumSet = EnumSet.allOf(MainPageModule.class);

        for (MainPageModule anEnumSet : enumSet) {
            // Normal users get one fewer tile and never reach the EMPLOYEE branch of the click
            // switch.
            if (userLoginInfo.getRole_status() == UserLoginInfo.NORMAL_USER && anEnumSet.equals(MainPageModule.EMPLOYEE)) {
                continue;
            }
            mModules.add(anEnumSet);
        }
        // addData hands the filtered modules to the base adapter, and mModules also keeps them as
        // a field.
        addData(mModules);
    }

    @Override
    public void bindData(BaseRecycleViewHolder viewHolder, final MainPageModule item) {
        // Reset on every bind because views are recycled, and this adapter never shows the
        // new-task marker.
        viewHolder.getView(R.id.v_new_task).setVisibility(View.GONE);
        viewHolder.getView(ImageView.class, R.id.iv_item_module).setImageResource(item.imageResId);                      //设置 - icon
        viewHolder.getView(TextView.class, R.id.tv_item_module).setText(item.title);                                    //设置 - 标题

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final and captured, so each tap routes by the module this holder was
                // bound to.
                switch (item) {
                    case WORKING:
                        // Any role other than NORMAL_USER gets the manager screen, and the
                        // TRAINING case below follows the same rule.
                        if (userLoginInfo.getRole_status() != UserLoginInfo.NORMAL_USER) {
                            getContext().startActivity(WorkActivity.getIntent(getContext()));
                        } else {
                            getContext().startActivity(WorkForEmpActivity.getIntent(getContext()));
                        }
                        break;
                    case TRAINING:
                        if (userLoginInfo.getRole_status() != UserLoginInfo.NORMAL_USER) {
                            getContext().startActivity(TrainActivity.getIntent(getContext()));
                        } else {
                            getContext().startActivity(TrainForEmpActivity.getIntent(getContext()));
                        }
                        break;
                    case EVALUATION:
                        getContext().startActivity(EvaluationActivity.getIntent(getContext()));
                        break;
                    case RANKING:
                        getContext().startActivity(SingleChartsActivity.getIntent(getContext()));
                        break;
                    case STUPATH:
                        getContext().startActivity(StudyPathActivity.getIntent(getContext()));
                        break;
                    case EMPLOYEE:
                        getContext().startActivity(EmployeeActivity.getIntent(getContext()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
