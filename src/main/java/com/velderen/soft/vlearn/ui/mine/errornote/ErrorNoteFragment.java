/*
 * Shows the user's wrong-question entries in a vertical list and opens an exercise screen for the
 * tapped entry. Once injection has supplied the presenter, initEventAndData sets the toolbar,
 * builds the list and adapter, then asks the presenter for data. The presenter later calls
 * showList, which replaces the adapter's data. Each row shows a title and a count.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import java.util.List;

/**
 * 我的错题页面
 */

public class ErrorNoteFragment extends MVPFragment<ErrorNotePresenter> implements ErrorNoteContract.View{
    @BindView(R.id.lv_my_error)
    RecyclerView mLvMyError;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    SingleRecycleAdapter<ErrorNoteItem> mAdapter;

    List<ErrorNoteItem> mList;


    public static ErrorNoteFragment newInstance(){
        Bundle args = new Bundle();
        ErrorNoteFragment fragment = new ErrorNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_note;
    }

    /**
     * The adapter must exist before getNoteList is called, because the presenter's result goes
     * straight into mAdapter through showList.
     */
    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar,"错题本");
        initView();
        mPresenter.getNoteList();
    }

    private void initView(){
        mLvMyError.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mLvMyError.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        // Each row binds the entry's title and its count. The count is turned into text by string
        // concatenation so that setText gets a string and not a resource id. The click listener
        // captures the bound item.
        mAdapter = new SingleRecycleAdapter<ErrorNoteItem>(mContext,R.layout.item_my_error_note) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final ErrorNoteItem item) {
                ((TextView)viewHolder.getView(R.id.tv_my_error_title)).setText(item.getTitle());
                ((TextView)viewHolder.getView(R.id.tv_my_error_num)).setText(""+item.getNum());
                // The listener is set again on every bind, so a recycled row always opens the
                // entry it currently shows.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 3: wrong-question exercise mode
                        ErrorNoteFragment.this.startActivity(ExerciseDetailActivity.getIntent(ErrorNoteFragment.this.mContext,item.getId(), 3,0));
                    }
                });
            }
        };

        mLvMyError.setAdapter(mAdapter);
    }

    @Override
    public void showList(List<ErrorNoteItem> data) {
        mAdapter.setData(data);
    }
}
