/*
 * Binds rows for the offline station-training list on top of TrainDetailAdapter. Its
 * onBindViewHolder replaces the parent's and handles only NormalViewHolder rows: each gets a new
 * video adapter built with a null list, shows both time fields, and is expanded only when it is
 * the first row.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailVideoAdapter;

import java.util.List;

public class StationTrainOfflineAdapter extends TrainDetailAdapter {

    public StationTrainOfflineAdapter(Context mContext, List<TrainDetailItem> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super.onBindViewHolder is not called, so rows of any other holder type get no binding
        // here.
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).mVideos.setAdapter(new TrainDetailVideoAdapter(mContext, null));
            ((NormalViewHolder) holder).mTrainTime.setVisibility(View.VISIBLE);
            ((NormalViewHolder) holder).mTrainLastTime.setVisibility(View.VISIBLE);
            // Both branches set the checked state and the isFirst visibility, because a recycled
            // holder keeps the values from its last position. Only position 0 starts checked with
            // isFirst shown.
            if (position == 0) {
                ((NormalViewHolder) holder).mExpand.setChecked(true);
                ((NormalViewHolder) holder).isFirst.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).mExpand.setChecked(false);
                ((NormalViewHolder) holder).isFirst.setVisibility(View.GONE);
            }
        }
    }
}
