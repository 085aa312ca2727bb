/*
 * Supplies an expandable list with areas as groups and shops as their children. The constructor
 * copies each ShopItem into a ShopCheckableItem whose entries all start unchecked, and every group
 * and child callback then indexes that copied list by position. Row views are inflated once and
 * reused through holders kept in the view tag. Only the title text is bound, and child rows never
 * report themselves as selectable.
 */
package com.velderen.soft.vlearn.ui.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表适配器
 */
public class ShopExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Filled once by the constructor; because entries are copied into new checkable objects, later
     * changes to the caller's ShopItem list do not reach the adapter.
     */
    private List<ShopCheckableItem> mShopItemList = new ArrayList<>();

    /**
     * Every area and every shop starts with checked set to false. A null list, or a ShopItem whose
     * shopList is null, makes the loops throw.
     */
    public ShopExpandableAdapter(Context context, List<ShopItem> shopItemList) {
        mContext = context;
        for (ShopItem shopItem : shopItemList) {
            ShopCheckableItem shopCheckableItem = new ShopCheckableItem();
            shopCheckableItem.setArea(new CheckableItem<String>(shopItem.title, false));
            List<CheckableItem<String>> checkableShopList = new ArrayList<CheckableItem<String>>();
            for (String shop : shopItem.shopList) {
                CheckableItem<String> checkableItem = new CheckableItem<String>(shop, false);
                checkableShopList.add(checkableItem);
            }
            shopCheckableItem.setShopList(checkableShopList);
            mShopItemList.add(shopCheckableItem);

        }
    }

    @Override
    public int getGroupCount() {
        return mShopItemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position indexes mShopItemList directly, so a position outside 0 to size-1
        // throws IndexOutOfBoundsException.
        return mShopItemList.get(groupPosition).getShopList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mShopItemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mShopItemList.get(groupPosition).getShopList().get(childPosition);
    }

    /**
     * Ids are plain positions: child ids start again at 0 in every group, and hasStableIds reports
     * false.
     */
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
        GroupViewHolder groupViewHolder;
        // A holder is created and stored only when no recycled view is offered. It is then always
        // read back from the tag, so any recycled view must have come from this same method.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }
        groupViewHolder = (GroupViewHolder) convertView.getTag();
        // Only the area title is set; the check box and expand icon found by the holder are left
        // as the layout defines them.
        groupViewHolder.tvTitle.setText(mShopItemList.get(groupPosition).getArea().getItem());
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        }
        childViewHolder = (ChildViewHolder) convertView.getTag();
        // Child rows bind only the shop name; the check box is not changed here either.
        childViewHolder.tvTitle.setText(mShopItemList.get(groupPosition).getShopList().get(childPosition).getItem());
        return convertView;
    }

    /**
     * Returning false tells the list not to treat taps on child rows as selections.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches a group row's views so that reused rows skip repeated findViewById lookups.
     */
    static class GroupViewHolder {
        public CheckBox vState;
        public TextView tvTitle;
        public View vRightIcon;

        public GroupViewHolder(View itemView) {
            this.vState = (CheckBox) itemView.findViewById(R.id.v_state);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            this.vRightIcon = itemView.findViewById(R.id.iv_group_expand);
        }
    }

    static class ChildViewHolder {

        public CheckBox vState;
        public TextView tvTitle;

        public ChildViewHolder(View itemView) {
            this.vState = (CheckBox) itemView.findViewById(R.id.v_state);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
