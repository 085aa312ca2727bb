/*
 * Feeds a two-level list of catalog groups and their files to an ExpandableListView, and toggles a
 * file's checked flag when its row is clicked. Group rows show a title and an expanded state;
 * child rows show a type icon, a title and a checkbox. The catalog list and the list of chosen
 * files are held by reference from the owner, so changes the owner makes to them show on the next
 * notifyDataSetChanged. Each toggle is reported through OnSelectListener so the owner can update
 * its chosen list.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;

import java.util.List;

/**
 * 导入知识包文件列表二级目录
 */

public class AddFileExpandAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {
    Context mContext;
    List<CatalogFileItem> mItems;
    OnSelectListener mOnSelectListener;
    LayoutInflater mInflater;
    /**
     * Files already chosen; a child whose item is found here with List.contains, and so by the
     * item's equals, is drawn checked.
     */
    List<CatalogFileItem.FileDetailItem> mData;

    public AddFileExpandAdapter(Context context, List<CatalogFileItem> items,List<CatalogFileItem.FileDetailItem> data) {
        mContext = context;
        mItems = items;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero when ListUtils.isEmpty reports the group's data empty, instead of asking
        // the list for its size.
        return ListUtils.isEmpty(mItems.get(groupPosition).getData()) ? 0 : mItems.get(groupPosition).getData().size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return mItems.get(groupPosition).getTitle();
    }

    @Override
    public CatalogFileItem.FileDetailItem getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are a constant zero; hasStableIds returns false, so the list does not depend on
        // them.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_file_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.setData(getGroup(groupPosition));
        holder.isExpand(isExpanded);
        return convertView;
    }

    /**
     * Group of the last child view built; it persists between calls to getChildView.
     */
    int groupPosition;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // When the child belongs to a different group than the previous call, the recycled view is
        // dropped and a new row is inflated, so rows are reused only within one run of the same
        // group.
        if (this.groupPosition != groupPosition) {
            convertView = null;
            this.groupPosition = groupPosition;
        }
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_file_catalog, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        CatalogFileItem.FileDetailItem item = mItems.get(groupPosition).getData().get(childPosition);
        // A file found in the chosen list has its flag set to true before drawing; this step never
        // sets it to false, so unchecking happens only in onChildClick.
        if(mData.contains(item)){
            item.setCheck(true);
        }
        holder.mIvAddFileIcon.setImageResource(FileIconUtil.getFileTypeIcon(item.getTypes()));
        holder.mTvAddFileTitle.setText(item.getTitle());
        holder.mCheckAddFile.setChecked(item.isCheck);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CatalogFileItem.FileDetailItem item = mItems.get(groupPosition).getData().get(childPosition);
        if (item.isCheck()) {
            item.setCheck(false);
        } else {
            item.setCheck(true);
        }
        notifyDataSetChanged();
        if (mOnSelectListener != null){
            mOnSelectListener.onSelect(groupPosition,childPosition,item.isCheck());
        }
        return false;
    }

    public interface OnSelectListener {
        void onSelect(int groupPosition, int childPosition,boolean isCheck);
    }

    public static class ChildViewHolder {


        @BindView(R.id.iv_add_file_icon)
        ImageView mIvAddFileIcon;
        @BindView(R.id.tv_add_file_title)
        TextView mTvAddFileTitle;
        @BindView(R.id.check_add_file)
        CheckBox mCheckAddFile;

        public ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // The checkbox is set activated once, when the holder is created.
            mCheckAddFile.setActivated(true);
        }
    }

    /**
     * Holds a group row's title and indicator; isExpand maps the expanded flag onto the
     * indicator's selected state.
     */
    public class GroupViewHolder {
        TextView mTitle;
        ImageView expand;

        public GroupViewHolder(View itemView) {
            mTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
            expand = (ImageView) itemView.findViewById(R.id.iv_group_expand);
        }

        public void setData(String title) {
            mTitle.setText(title);
        }

        public void isExpand(boolean isExpand) {
            expand.setSelected(isExpand);
        }
    }

}
