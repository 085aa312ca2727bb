/*
 * Shows a comment screen built on MVPListFragment, with a swipe list of FileCommentItem rows, a
 * toolbar, and a text field with a submit button. initInject runs the fragment component so the
 * base class receives its presenter. initEventAndData then titles the toolbar and builds the list.
 * The list gets a single-layout adapter and a refresh/load-more listener before
 * bindSwipeRecycleView hands it to the base class.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

public class FileCommentFragment extends MVPListFragment<FileCommentPresenter>
implements FileCommentContract.View{
    @BindView(R.id.lv_detail_comment)
    SwipeRecyclerView mLvDetailComment;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ed_comment)
    EditText mEdComment;

    SingleRecycleAdapter<FileCommentItem> mAdapter;

    /**
     * The arguments bundle is left empty because the fragment takes no parameters.
     */
    public static FileCommentFragment newInstance(){
        Bundle args = new Bundle();
        FileCommentFragment fragment = new FileCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_comment;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity)mActivity).setToolBar(mToolbar,"评论");
        initView();
    }


    private void initView() {
        // Every row is inflated from the one item_detail_comment layout.
        mAdapter = new SingleRecycleAdapter<FileCommentItem>(mContext,R.layout.item_detail_comment) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, FileCommentItem data) {

            }
        };
        mLvDetailComment.setAdapter(mAdapter);
        mLvDetailComment.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });


        // Called last, after the adapter and load listener are set, so the base class receives the
        // fully configured list.
        bindSwipeRecycleView(mLvDetailComment);
    }

    @OnClick(R.id.btn_submit)
    public void submit(){

    }
}
