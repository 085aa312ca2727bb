/*
 * Feeds an expandable list with departments as groups and each department's employees as children,
 * read from the public mItems list. Checkbox state comes from two sources. Ids in mSelectedIds
 * show as checked and disabled; for any other employee, its own isChecked flag decides.
 * setListData replaces the data and redraws, and the two-argument form replaces the locked id list
 * first. Group and child ids are plain positions, and hasStableIds is false.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门-员工二级列表. 部门为组, 员工为子项; isSelect 为 true 时不显示勾选框
 */
public class SelectEmpExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private boolean mIsSelect;
    /**
     * 已选过的员工id, 显示为勾选且不可取消
     */
    private List<Long> mSelectedIds = new ArrayList<>();

    /**
     * Public and mutable. Changes made to it directly are not shown until notifyDataSetChanged is
     * called.
     */
    public List<DeptEntity> mItems = new ArrayList<>();

    public SelectEmpExpandAdapter(Context context, boolean isSelect) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mIsSelect = isSelect;
    }

    public void setListData(List<DeptEntity> list) {
        // A null list becomes an empty one so counts are 0 instead of throwing. A non-null list is
        // stored by reference.
        mItems = list == null ? new ArrayList<DeptEntity>() : list;
        notifyDataSetChanged();
    }

    public void setListData(List<DeptEntity> list, List<Long> selectedIds) {
        // The selected ids are set before the data so that the redraw triggered in setListData
        // already uses them.
        mSelectedIds = selectedIds == null ? new ArrayList<Long>() : selectedIds;
        setListData(list);
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<EmployeeEntity> emps = mItems.get(groupPosition).getEmps();
        // Returns 0 when ListUtils reports the list empty, so departments without employees show
        // no children.
        return ListUtils.isEmpty(emps) ? 0 : emps.size();
    }

    @Override
    public DeptEntity getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public EmployeeEntity getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).getEmps().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_emp_group, parent, false);
        }
        DeptEntity dept = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_group_title)).setText(dept.getText());
        ((TextView) convertView.findViewById(R.id.tv_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        // The arrow's selected state follows expansion, so its drawable can reflect whether the
        // group is open.
        convertView.findViewById(R.id.iv_group_expand).setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_emp_child, parent, false);
        }
        EmployeeEntity emp = getChild(groupPosition, childPosition);
        ImageHelper.loadAvatar(mContext, emp.getHead_pic_url(), (ImageView) convertView.findViewById(R.id.iv_emp_avatar), true);
        ((TextView) convertView.findViewById(R.id.tv_emp_name)).setText(emp.getName());
        ((TextView) convertView.findViewById(R.id.tv_emp_post)).setText(emp.getStation_name());
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ckbx_emp_select);
        // In select mode the checkbox is hidden, and neither selection source is consulted.
        if (mIsSelect) {
            checkBox.setVisibility(View.GONE);
        } else {
            // An id in mSelectedIds locks the box. For example, with ids [5], employee 5 shows
            // checked and disabled even when its isChecked is false.
            boolean hasSelected = mSelectedIds.contains(emp.getId());
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setEnabled(!hasSelected);
            // Both enabled and checked are set on every bind so a recycled row does not keep the
            // state of a previous employee.
            checkBox.setChecked(hasSelected || emp.getIsChecked());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so the list reports taps on employees.
        return true;
    }
}
