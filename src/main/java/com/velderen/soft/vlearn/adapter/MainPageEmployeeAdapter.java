/*
 * Deprecated adapter for the main page's employee summary. Each row's Integer is a count, and the
 * row position picks the matching type from a fixed three-entry array. That type supplies the
 * icon, the title and the click target.
 */
package com.velderen.soft.vlearn.adapter;

import android.content.Context;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.MainPageEmpItem;
import com.velderen.soft.vlearn.ui.employee.EmployeeActivity;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeaveEmpActivity;

/**
 * MainPageEmployeeAdapter
 */
@Deprecated
public class MainPageEmployeeAdapter extends SingleRecycleAdapter<Integer> {

    /**
     * This order fixes the meaning of the data: counts must be added as total, new, then leaving.
     * For example, [12, 2, 1] shows 2 on the new-employee row, and a fourth item would index past
     * this array.
     */
    private MainPageEmpItem[] empItemArray = {MainPageEmpItem.EMP_SUM, MainPageEmpItem.EMP_NEW, MainPageEmpItem.EMP_LEAVE};
    public MainPageEmployeeAdapter(Context context) {
        super(context, R.layout.item_main_emp_manage);
    }

    @Override
    public void bindData(BaseRecycleViewHolder viewHolder, Integer item) {
        // The row type comes from the holder's position, because the Integer alone does not say
        // which row it is.
        final int position = viewHolder.getAdapterPosition();
        final MainPageEmpItem empItem = empItemArray[position];

        viewHolder.getImageView(R.id.iv_emp_type).setImageResource(empItem.iconResId);                  //设置 - icon
        viewHolder.getTextView(R.id.tv_emp_type).setText(empItem.titleResId);                           //设置 - 标题
        viewHolder.getTextView(R.id.tv_emp_count).setText(item + "");                                   //设置 - 数量

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // empItem is final and captured at bind, so each click opens the screen for the
                // row it was bound to. The new and leaving rows share one activity, told apart by
                // TYPE_NEW or TYPE_LEAVE.
                switch (empItem){
                    case EMP_SUM:
                        getContext().startActivity(EmployeeActivity.getIntent(getContext()));
                        break;
                    case EMP_NEW:
                        getContext().startActivity(NewOrLeaveEmpActivity.getIntent(getContext(), NewOrLeaveEmpActivity.TYPE_NEW));
                        break;
                    case EMP_LEAVE:
                        getContext().startActivity(NewOrLeaveEmpActivity.getIntent(getContext(), NewOrLeaveEmpActivity.TYPE_LEAVE));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
