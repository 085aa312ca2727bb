/*
 * Extends the contacts expandable list adapter with a checkbox on each employee row and toggles
 * that check on tap. getChildView reads the check flag from the EmployeeEntity held in mData.
 * onChildClick flips that flag, redraws the whole list and reports the new state to an optional
 * OnSelectListener. The check state therefore lives in the data objects rather than in the views,
 * so a reused row shows the current value when it is bound again.
 */
package com.velderen.soft.vlearn.ui.message.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.ui.message.adapter.ContactsAdapter;

public class SelectGroupAdapter extends ContactsAdapter implements ExpandableListView.OnChildClickListener {

    private OnSelectListener mListener;
    /**
     * Group of the child view that was bound most recently; it starts at 0.
     */
    private int groupPosition = 0;

    public SelectGroupAdapter(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // When the group differs from the last one bound, the supplied recycled view is ignored
        // and a new row is inflated. Example: binding a child of group 2 right after group 0
        // inflates a fresh view. Later rows of group 2 may reuse views until a child of another
        // group is bound.
        if (this.groupPosition != groupPosition) {
            convertView = null;
            this.groupPosition = groupPosition;
        }
        SelectChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_child, null);
            holder = new SelectChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectChildViewHolder) convertView.getTag();
        }
        EmployeeEntity contact = getChild(groupPosition, childPosition);
        holder.setData(contact.getName(), contact.getStation_name(), childPosition);
        // The checkbox follows the entity's isChecked flag, the same field that onChildClick
        // toggles.
        holder.isChecked(mData.get(groupPosition).getEmps().get(childPosition).getIsChecked());
        return convertView;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

        EmployeeEntity contact = mData.get(groupPosition).getEmps().get(childPosition);

        contact.setIsChecked(!contact.getIsChecked());
        // Redraws the list so every visible checkbox is bound again from the updated flag.
        notifyDataSetChanged();
        if (mListener != null) {
            // The listener gets the value after the flip, so the first tap on an unchecked row
            // reports true.
            mListener.onSelect(groupPosition, childPosition, contact.getIsChecked());
        }
        // Returning false tells ExpandableListView that the click was not consumed.
        return false;
    }

    public class SelectChildViewHolder extends ContactsAdapter.ChildViewHolder {
        CheckBox mCheckBox;

        public SelectChildViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.check_group_select);
            // The checkbox is made visible here, so only rows built by this adapter show it.
            mCheckBox.setVisibility(View.VISIBLE);
        }

        public void isChecked(boolean isCheck) {
            mCheckBox.setChecked(isCheck);
        }
    }

    public interface OnSelectListener {
        void onSelect(int groupPosition, int childPosition, boolean isCheck);
    }
}
