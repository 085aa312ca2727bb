/*
 * RecyclerView adapter for the department detail table, where row 0 is always a header. setData
 * inserts an empty bean at index 0, and addData does so only when the list is empty. bindData
 * draws labels for position 0 and a data row at every other position. Data rows alternate
 * backgrounds, show a positive leave count in red and a leave rate, and forward clicks to the
 * listener with the adapter position.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmpStatBean;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工动态的表格适配器
 */

public class EmpDynamicTableAdapter extends SingleRecycleAdapter<EmpStatBean.ReportDetailBean> {
    private OnItemClickListener mListener;

    public EmpDynamicTableAdapter(Context context, OnItemClickListener listener) {
        super(context, R.layout.item_employee_table);
        this.mListener = listener;
    }

    @Override
    public void bindData(final BaseRecycleViewHolder viewHolder, EmpStatBean.ReportDetailBean data) {
        // Header and data rows are chosen by position alone, and the placeholder bean at index 0
        // is never read.
        int position = viewHolder.getLayoutPosition();
        if (position == 0) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#f1f7ff"));

            viewHolder.getView(TextView.class, R.id.tv_emp_area).setText("部门");
            viewHolder.getView(TextView.class, R.id.tv_emp_sum).setText("总员工数");
            viewHolder.getView(TextView.class, R.id.tv_emp_leave).setText("离职员工");
            viewHolder.getView(TextView.class, R.id.tv_emp_new).setText("新增员工");
            viewHolder.getView(TextView.class, R.id.tv_emp_leave_rate).setText("离职率");
            // Holders are recycled, so the header clears any click listener and red text left by a
            // data row.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.getView(TextView.class, R.id.tv_emp_leave)
                    .setTextColor(ResourceUtils.getColor( R.color.text_secondary));
        } else {
            // The header holds position 0, so the first data row (position 1) is white and later
            // rows alternate with grey.
            if (position % 2 == 0) {
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            viewHolder.getView(TextView.class, R.id.tv_emp_area).setText(data.getDept_name());
            viewHolder.getView(TextView.class, R.id.tv_emp_sum)
                    .setText(data.getTotal() == null ? "0" : data.getTotal() + "");

            // The colour is reset before the conditional red, because a reused holder may still be
            // red.
            viewHolder.getView(TextView.class, R.id.tv_emp_leave)
                    .setTextColor(ResourceUtils.getColor( R.color.text_secondary));
            if (data.getLeave_amount() != null) {
                if (data.getLeave_amount() > 0) {
                    viewHolder.getView(TextView.class, R.id.tv_emp_leave)
                            .setTextColor(ResourceUtils.getColor( R.color.red));
                }
            }
            viewHolder.getView(TextView.class, R.id.tv_emp_leave)
                    .setText(data.getLeave_amount() == null ? "0" : data.getLeave_amount() + "");
            viewHolder.getView(TextView.class, R.id.tv_emp_new)
                    .setText(data.getAdd_amount() == null ? "0" : data.getAdd_amount() + "");

            // Rate is leave / (total + leave), truncated by the int cast. With total 90 and leave
            // 10, it is 1000 / 100.0 = 10, giving "10%". A null leave or a null or zero total
            // shows "0%".
            String rateStr = "0%";
            if (data.getLeave_amount() != null && data.getTotal() != null
                    && data.getTotal() != 0) {
                int total = (int) (data.getLeave_amount() * 100 / ((float) (data.getTotal() + data.getLeave_amount())));
                rateStr = total + "%";
            }
            viewHolder.getView(TextView.class, R.id.tv_emp_leave_rate).setText(rateStr);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The adapter position includes the header, so position 1 is the first element
                    // of the list passed to setData.
                    mListener.onItemClick(viewHolder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public void setData(List<EmpStatBean.ReportDetailBean> datas) {
        ArrayList<EmpStatBean.ReportDetailBean> list = new ArrayList<>();
        list.add(0, new EmpStatBean.ReportDetailBean());
        if (!ListUtils.isEmpty(datas)) {
            list.addAll(datas);
        }
        super.setData(list);
    }

    @Override
    public void addData(List<EmpStatBean.ReportDetailBean> datas) {
        ArrayList<EmpStatBean.ReportDetailBean> list = new ArrayList<>();
        // The header is added only when the adapter is empty, so appending to an existing table
        // never adds a second header.
        if (getItemCount() == 0) {
            list.add(0, new EmpStatBean.ReportDetailBean());
        }
        if (!ListUtils.isEmpty(datas)) {
            list.addAll(datas);
        }
        super.addData(list);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
