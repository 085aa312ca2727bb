/*
 * Binds offline training chapters into a RecyclerView. It reuses TrainDetailAdapter's list,
 * context and view holders but replaces how rows are bound. For each NormalViewHolder row, it
 * fills the title, summary, start and end times, an attendance label and colour, a file count, and
 * a nested list of materials whose clicks open KnowledgeDetailActivity. The isEmp flag from the
 * superclass decides which intent overload a material click uses.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailVideoAdapter;

import java.util.List;

public class TrainOfflineAdapter extends TrainDetailAdapter {


    public TrainOfflineAdapter(Context context, List<TrainDetailItem> list) {
        super(context, list);
    }

    /**
     * Passes isEmp to the superclass, where the material click handler reads it.
     */
    public TrainOfflineAdapter(Context context, List<TrainDetailItem> list, boolean isEmp) {
        super(context, list, isEmp);
    }

    /**
     * Does not call super, so holders that are not NormalViewHolder receive no binding from this
     * method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrainDetailAdapter.NormalViewHolder) {
            // Only position 0 is set expanded and shows the first marker. Every other position
            // is set collapsed and hides the marker.
            if (position == 0) {
                ((TrainDetailAdapter.NormalViewHolder) holder).mExpand.setChecked(true);
                ((TrainDetailAdapter.NormalViewHolder) holder).isFirst.setVisibility(View.VISIBLE);
            } else {
                ((TrainDetailAdapter.NormalViewHolder) holder).mExpand.setChecked(false);
                ((TrainDetailAdapter.NormalViewHolder) holder).isFirst.setVisibility(View.GONE);
            }
            ((TrainDetailAdapter.NormalViewHolder) holder).mLayoutOffline.setVisibility(View.VISIBLE);
            ((TrainDetailAdapter.NormalViewHolder) holder).mTitle.setText(mList.get(position).getName());
            ((TrainDetailAdapter.NormalViewHolder) holder).mSummary.setText(mList.get(position).getContent());
            ((TrainDetailAdapter.NormalViewHolder) holder).mTrainTime.setText(String.format(mContext.getResources().getString(R.string.station_train_offline_time), mList.get(position).getStartTimes()));
            ((TrainDetailAdapter.NormalViewHolder) holder).mTrainEndTime.setText(String.format(mContext.getResources().getString(R.string.station_train_offline_endtime), mList.get(position).getEndTime()));
            // Attendance codes 3, 1 and 2 each map to a fixed label, and any other code leaves the
            // label empty. The colour line below uses red for codes 3 and 1 and text_thirdly for
            // every other code. For example, code 1 gets its label in red, and code 2 gets its
            // label in text_thirdly.
            String status = "";
            if (mList.get(position).getAttendStatus() == 3) {
                status = "缺勤";
            } else if (mList.get(position).getAttendStatus() == 1) {
                status = "迟到";
            } else  if (mList.get(position).getAttendStatus() == 2) {
                status = "正常";
            }
            ((TrainDetailAdapter.NormalViewHolder) holder).mTrainLastTime.setText(status);
            ((TrainDetailAdapter.NormalViewHolder) holder).mTrainLastTime.setTextColor(mContext.getResources().getColor(mList.get(position).getAttendStatus() == 3 || mList.get(position).getAttendStatus() == 1 ? R.color.red : R.color.text_thirdly));
            // Captured as finals so the click listener can still use them after this bind returns.
            // Because holders are recycled, each bind replaces the row's adapter and listener with
            // ones built for the current position.
            final TrainDetailItem item = mList.get(position);
            // May be null or empty; the list is passed to the nested adapter as it is.
            final List<TrainDetailItem.Material> list = mList.get(position).getData();

            // The file count is only set for a non-empty list. For a null or empty list, the
            // subhead text is cleared.
            if (!ListUtils.isEmpty(list)) {
                ((TrainDetailAdapter.NormalViewHolder) holder).mSubHead.setText("(" + list.size() + "个文件)");
            } else {
                ((TrainDetailAdapter.NormalViewHolder) holder).mSubHead.setText("");
            }
            ((TrainDetailAdapter.NormalViewHolder) holder).mVideos.setAdapter(new TrainDetailVideoAdapter(mContext, list));
            ((TrainDetailAdapter.NormalViewHolder) holder).mVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The position parameter here shadows the row position and indexes the materials
                // list instead. The material's display name is its name and types joined with no
                // separator.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When isEmp is true, the intent carries only the material's id, name, URL and
                    // a flag for video files.
                    if (isEmp) {
                        mContext.startActivity(
                                KnowledgeDetailActivity.getIntent(
                                        mContext
                                        , list.get(position).getId()
                                        , list.get(position).getName() + list.get(position).getTypes()
                                        , list.get(position).getTrainUrl()
                                        , list.get(position).getType() == FileData.FileType.File_Video));
                    } else {
                        // When isEmp is false, the intent also carries the chapter row's id and
                        // topicsId, next to the same material values.
                        mContext.startActivity(
                                KnowledgeDetailActivity.getIntent(
                                        mContext
                                        , item.getId()
                                        , list.get(position).getId()
                                        , item.getTopicsId()
                                        , list.get(position).getName() + list.get(position).getTypes()
                                        , list.get(position).getTrainUrl()
                                        , list.get(position).getType() == FileData.FileType.File_Video));
                    }


                }
            });
        }


    }
}
