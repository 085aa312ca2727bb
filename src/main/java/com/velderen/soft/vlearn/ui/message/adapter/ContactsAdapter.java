/*
 * Feeds an expandable contact list in which each group is a department from mData and its children
 * are that department's employees from getEmps(). getGroupView and getChildView inflate a row
 * once, keep a holder in the view's tag and rebind it on reuse, so each holder has to overwrite
 * every field it shows. setData replaces the departments and addData appends them, and both redraw
 * through notifyDataSetChanged.
 */
package com.velderen.soft.vlearn.ui.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.ui.message.IconBackground;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ContactsAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    /**
     * The adapter owns this list; setData and addData copy entries into it rather than keeping the
     * caller's list.
     */
    protected List<DeptEntity> mData;
    /**
     * A grey colour span and a 13dp size span for the member-count suffix of group titles; one
     * instance of each is shared by every group row.
     */
    private ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_thirdly));
    private AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);

    public ContactsAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<DeptEntity>();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every department must return a non-null employee list, because its size is taken
        // directly.
        return mData.get(groupPosition).getEmps().size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return mData.get(groupPosition).getText();
    }

    @Override
    public EmployeeEntity getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getEmps().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, and hasStableIds returns false, so these ids are not
        // declared stable.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ContactsAdapter.GroupViewHolder holder;
        // With no view to reuse, a new row and holder are made and the holder is stored in the
        // tag; otherwise the stored holder is fetched back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_group, null);
            holder = new ContactsAdapter.GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactsAdapter.GroupViewHolder) convertView.getTag();
        }
        holder.setData(getGroup(groupPosition), mData.get(groupPosition).getEmps().size());
        holder.isExpand(isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContactsAdapter.ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_child, null);
            holder = new ContactsAdapter.ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactsAdapter.ChildViewHolder) convertView.getTag();
        }

        EmployeeEntity contact = getChild(groupPosition, childPosition);
        if (contact != null) {
            // Passing childPosition makes the icon background depend on the row's place in its
            // group rather than on chance.
            holder.setData(contact.getName(), contact.getStation_name(), childPosition);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 更新列表数据
     */
    public void setData(List<DeptEntity> data) {
        // A null or empty list is ignored, so the old contacts stay on screen instead of being
        // cleared.
        if (!ListUtils.isEmpty(data)) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加列表数据
     */
    public void addData(List<DeptEntity> data) {
        // There is no null check here, so data must not be null.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    public class ChildViewHolder {
        TextView mIcon;
        TextView mName;
        TextView mJob;

        public ChildViewHolder(View itemView) {
            mIcon = (TextView) itemView.findViewById(R.id.tv_child_icon);
            mName = (TextView) itemView.findViewById(R.id.tv_child_name);
            mJob = (TextView) itemView.findViewById(R.id.tv_child_job);
        }

        /**
         * The icon takes the last two characters of the name, or the whole name if it is shorter. The
         * background is picked at random from five, so it can change on each bind.
         */
        public void setData(String name, String job) {
            mName.setText(name);
            mJob.setText("(" + job + ")");

            // Yields 0 to 4, one index for each of the five backgrounds.
            int id = new Random().nextInt(5);

            mIcon.setBackgroundResource(IconBackground.getBackground(id));
            // Math.max keeps the start at 0 for a one-character name; name must not be null.
            mIcon.setText(name.substring(Math.max(0, name.length() - 2), name.length()));
        }

        public void setData(String name, String job, int position) {
            if (!StringUtils.isEmpty(name)) {
                mName.setText(name);
                // A four-character name shows its characters at indexes 2 and 3; a name of one or
                // two characters is shown whole.
                if (name.length() > 2) {
                    mIcon.setText(name.substring(name.length() - 2, name.length()));
                } else {
                    mIcon.setText(name);
                }
            } else {
                mName.setText("");
                mIcon.setText("");
            }

            if (!StringUtils.isEmpty(job)) {
                mJob.setText("(" + job + ")");
            } else {
                mJob.setText("");
            }

            // The background level is position modulo 5, so rows 0, 5 and 10 share level 0 and row
            // 7 gets level 2; the icon view must have a background drawable or this call throws.
            mIcon.getBackground().setLevel(position % 5);

        }

        /**
         * Shows the job as given, without the parentheses the other overloads add, and leaves the
         * icon untouched.
         */
        public void setData(String iconUrl, String name, String job) {
            mName.setText(name);
            mJob.setText(job);
        }

    }

    public class GroupViewHolder {
        TextView mTitle;
        ImageView expand;

        public GroupViewHolder(View itemView) {
            mTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
            expand = (ImageView) itemView.findViewById(R.id.iv_group_expand);
        }

        public void setData(String title, int num) {
            StringBuilder s = new StringBuilder();

            // Keeps only the last three levels of a '>'-separated path, so "A>B>C>D" splits into
            // four parts and becomes "B>C>D"; paths of three levels or fewer stay unchanged, and
            // title must not be null here.
            if (title.contains(">")) {//过滤到包含3层部门关系
                String[] depts = title.split(">");
                int length = depts.length;
                if (length > 3) {
                    title = s.append(depts[length - 3]).append(">").append(depts[length - 2]).append(">").append(depts[length - 1]).toString();
                }
            }
            mTitle.setText(title);
            // The count is added only for a non-empty title: "B>C>D" with 12 members becomes
            // "B>C>D(12人)", and both spans cover indexes 5 to 10, the suffix after the title.
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title + "(" + num + "人)");

                int wholeStringLength = spannableString.length();

                spannableString.setSpan(colorSpan, title.length(), wholeStringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSpan, title.length(), wholeStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTitle.setText(spannableString);
            }
        }

        public void isExpand(boolean isExpant) {
            // The arrow view's selected state follows whether the group is expanded.
            expand.setSelected(isExpant);
        }
    }
}
