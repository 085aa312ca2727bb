/*
 * Feeds the result grid of numbered cells from exam questions, marking each by whether getIsRight
 * is 1.
 */
package com.velderen.soft.vlearn.ui.test.result.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.ExamQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试结果的答题卡: 答对的题为选中态, 答错或未答的题为激活态
 */
public class AnswerCardAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExamQuestionBean> mData = new ArrayList<>();

    public AnswerCardAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExamQuestionBean> data) {
        // Stored as given and must not be null, since getCount calls size on it.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ExamQuestionBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells use the same item_evaluate_card layout as the exam answer card, and a recycled
            // view gets its text and states set again below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_card, parent, false);
        }
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_card_num);
        Integer isRight = getItem(position).getIsRight();
        // The null check comes before unboxing, so a null isRight counts as wrong instead of
        // throwing; for example 1 gives selected only, while 0 or null gives activated only.
        boolean right = isRight != null && isRight == 1;
        tvNum.setText(String.valueOf(position + 1));
        tvNum.setSelected(right);
        tvNum.setActivated(!right);
        return convertView;
    }
}
