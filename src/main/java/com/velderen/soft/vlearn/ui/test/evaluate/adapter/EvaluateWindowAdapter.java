/*
 * Feeds a grid of numbered answer-card cells: each cell shows its 1-based position and takes its
 * selected and activated states from the matching state item.
 */
package com.velderen.soft.vlearn.ui.test.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡: 每格显示题号, state1 为选中态, state2 为激活态, 两者都有时为当前题
 */
public class EvaluateWindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaluateTestStateItem> mData = new ArrayList<>();

    public EvaluateWindowAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<EvaluateTestStateItem> data) {
        // The list is stored as given, not copied, and must not be null because getCount calls
        // size on it.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public EvaluateTestStateItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; text and both states are set again below, so
            // nothing from its old position shows.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_card, parent, false);
        }
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_card_num);
        EvaluateTestStateItem item = getItem(position);
        // Position 0 shows 1, position 9 shows 10.
        tvNum.setText(String.valueOf(position + 1));
        tvNum.setSelected(item.isState1());
        tvNum.setActivated(item.isState2());
        return convertView;
    }
}
