/*
 * Shows a training's detail list inside the shared work-list fragment by filling in the
 * WorkCommonFragment hooks for title, show type and adapter. setAdapter creates an empty list,
 * keeps it in mList and gives it to a new TrainDetailAdapter that holds the same reference. Adding
 * chapters to mList and then notifying mAdapter is therefore what changes the rows on screen.
 * initInject asks the fragment component to inject this fragment, which supplies its presenter.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;
import com.velderen.soft.vlearn.ui.work.common.WorkCommonFragment;
import com.velderen.soft.vlearn.ui.work.common.WorkShowType;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailFragment extends WorkCommonFragment<TrainDetailPresenter> implements TrainDetailContract.View {

    TrainDetailAdapter mAdapter;
    List<TrainDetailItem> mList;

    @Override
    public String setTitle() {
        return "店长的岗位培训";
    }

    @Override
    protected void initEventAndData() {
        // Runs the base setup first, then turns on the training image, hides the detail title and
        // paints the list background white.
        super.initEventAndData();
        isTrainImageShow(true);
        mTvDetailTitle.setVisibility(View.GONE);
        getRecyclerView().setBackgroundResource(R.color.white);
    }

    public static TrainDetailFragment newInstance() {
        Bundle args = new Bundle();

        TrainDetailFragment fragment = new TrainDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public WorkShowType setShowType() {
        return WorkShowType.TRAIN_TRAIN;
    }

    @Override
    public RecyclerView.Adapter setAdapter() {
        mList = new ArrayList<>();
        mAdapter = new TrainDetailAdapter(mContext, mList);
        return mAdapter;
    }
}
