/*
 * RecyclerView adapter that shows each contact as a colored text badge holding the last two
 * characters of its name. The constructor keeps the given list by reference, or uses a new empty
 * list for null, so later changes to the caller's list show after a notify call. onBindViewHolder
 * takes the badge background from IconBackground, using the contact id modulo its length, so a
 * given id always maps to the same entry.
 */
package com.velderen.soft.vlearn.ui.message.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.message.IconBackground;
import com.velderen.soft.vlearn.ui.message.adapter.bean.ContactsItem;

import java.util.ArrayList;
import java.util.List;

public class AddContactAdapter extends RecyclerView.Adapter<AddContactAdapter.ViewHolder> {
    Context mContext;
    List<ContactsItem.Contact> mData;

    public AddContactAdapter(Context context, List<ContactsItem.Contact> data) {
        mContext = context;
        if (data == null) {
            mData = new ArrayList<>();
        }else {
            mData = data;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_select, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = mData.get(position).getName();
        // Takes the last two characters, or the whole name if it is shorter. For example, "ABCD" gives "CD".
        holder.mIcon.setText(name.substring(Math.max(0, name.length()-2), name.length()));
        int id = mData.get(position).getId();
        // Example: if IconBackground had six entries, id 13 would use entry 1 and id 12 entry 0.
        holder.mIcon.setBackgroundResource(IconBackground.getBackground(id % IconBackground.length()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcon = (TextView) itemView.findViewById(R.id.tv_select_icon);
        }

        /**
         * Alternative binding that changes the existing background drawable's level (id modulo 6)
         * instead of replacing the background resource. onBindViewHolder does not call it.
         */
        public void setIcon(int id, String name) {
            mIcon.setText(name.substring(Math.max(0, name.length()-2), name.length()));
            mIcon.getBackground().setLevel(id % 6);
        }

    }
}
