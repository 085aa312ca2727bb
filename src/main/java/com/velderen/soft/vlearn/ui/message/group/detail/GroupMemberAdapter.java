/*
 * Feeds a RecyclerView with a group's member grid. Members fill the first cells. When setData
 * marks the user as a manager, two trailing cells are added, an add cell and then a delete cell.
 * Every cell uses the same item layout, and onBindViewHolder chooses what to show from
 * getItemViewType, which in turn depends on getItemCount. Taps are forwarded to an
 * OnContactMemberHandler together with the cell's position.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.message.IMContactSetting;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.SquareImageView;
import com.velderen.soft.vlearn.model.message.GroupMember;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder1> {
    private Context mContext;
    /**
     * Owned by the adapter: the constructor and setData copy entries into it rather than keeping
     * the caller's list.
     */
    private List<GroupMember> mList = new ArrayList<>();

    public GroupMemberAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * False until setData is called; decides whether the add and delete cells exist.
     */
    private boolean isManager;
    /**
     * The three type values only need to differ from one another.
     */
    private static final int TYPE_MEMBER = 0x111;
    private static final int TYPE_ADD_MEMBER = 0x222;
    private static final int TYPE_DELETE_MEMBER = 0x333;
    /**
     * When null, taps are logged and ignored.
     */
    private OnContactMemberHandler mMemberHandler;

    /**
     * isManager stays false here, so only member cells show until setData is called.
     */
    public GroupMemberAdapter(Context context, List<GroupMember> employeeEntities) {
        mContext = context;
        mList.clear();
        mList.addAll(employeeEntities);
    }

    public void setOnContactMemberHandler(OnContactMemberHandler handler) {
        mMemberHandler = handler;
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all three cell types, so viewType is not used here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_group, parent, false);
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder1 viewHolder, final int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_MEMBER:
                // Member positions run from 0 to list size minus 1, so position indexes the list
                // directly.
                GroupMember groupMember = getData().get(position);

                ImageHelper.loadAvatar(mContext, IMContactSetting
                        .getPortraits(groupMember.getUserId(), groupMember.getName(), groupMember
                                .getHeadPicUrl())
                        .toString(), viewHolder.icon, false, false);
                viewHolder.name.setText(mList.get(position).getName());
                // Member taps are caught on the whole cell; add and delete taps are caught on the
                // icon only.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMemberHandler == null) {
                            Logger.e("GroupMemberAdapter", "点击群成员处理器为空");
                            return;
                        }
                        mMemberHandler.onClickMember(position);
                    }
                });
                break;
            case TYPE_ADD_MEMBER:
                viewHolder.icon.setImageResource(R.mipmap.ic_group_add_p);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMemberHandler == null) {
                            Logger.e("GroupMemberAdapter", "添加成员处理器为空");
                            return;
                        }
                        mMemberHandler.onAddMember(viewHolder, position);
                    }
                });
                break;
            case TYPE_DELETE_MEMBER:
                viewHolder.icon.setImageResource(R.mipmap.ic_group_delete_p);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMemberHandler == null) {
                            Logger.e("GroupMemberAdapter", "删除成员处理器为空");
                            return;
                        }
                        mMemberHandler.onDeleteMember(viewHolder, position);
                    }
                });
                break;
            default:
                throw new IllegalArgumentException("GroupMemberAdapter --> 无对应布局类型");
        }
    }

    @Override
    public int getItemCount() {
        // Non-manager: one cell per member, and 0 when ListUtils.isEmpty reports the list empty.
        // Manager: members plus 2, so an empty list still shows the add and delete cells.
        return !isManager ? (ListUtils.isEmpty(mList) ? 0 : mList.size()) :
                (ListUtils.isEmpty(mList) ? 2 : mList.size() + 2);
    }

    /**
     * Replaces the contents in place and redraws everything. The flag is set before
     * notifyDataSetChanged so that counts and types are computed with it.
     */
    public void setData(List<GroupMember> list, boolean isManager) {
        mList.clear();
        mList.addAll(list);
        this.isManager = isManager;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only for a manager are the last two positions special. For example, 3 members give 5
        // cells: positions 0 to 2 are members, 3 is add and 4 is delete.
        return isManager && position >= (getItemCount() - 2) ?
                (position == getItemCount() - 1 ? TYPE_DELETE_MEMBER : TYPE_ADD_MEMBER) :
                TYPE_MEMBER;
    }

    /**
     * Returns the internal list itself, so changes made through it show after the next refresh.
     */
    public List<GroupMember> getData() {
        return mList;
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        public SquareImageView icon;
        public TextView        name;

        public ViewHolder1(View itemView) {
            super(itemView);
            icon = (SquareImageView) itemView.findViewById(R.id.iv_member_icon);
            name = (TextView) itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * For the add and delete cells, position is the adapter position, i.e. list size and list size
     * plus 1, not a member index.
     */
    public interface OnContactMemberHandler {
        /**
         * 点击群成员
         *
         * @param position 位置
         */
        void onClickMember(int position);

        /**
         * 添加群成员
         *
         * @param holder 群成员占位布局
         * @param position 位置
         */
        void onAddMember(ViewHolder1 holder, int position);

        /**
         * 移除群成员
         *
         * @param holder 群成员占位布局
         * @param position 位置
         */
        void onDeleteMember(ViewHolder1 holder, int position);
    }
}
