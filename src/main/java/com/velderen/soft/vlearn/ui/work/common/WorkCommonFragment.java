/*
 * Shared base screen for several work and training list and detail views. A subclass picks a
 * WorkShowType, and its numeric type decides both the layout that getLayoutId returns and which
 * optional views initView looks up. initEventAndData sets the toolbar title from setTitle, looks
 * up those views, and attaches a vertical LinearLayoutManager and the subclass adapter to the
 * list. Type 1 gets a header whose summary toggles between collapsed and expanded text on click;
 * other types get the comment editing views instead.
 */
package com.velderen.soft.vlearn.ui.work.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.view.KeyBoardRelativeLayout;

/**
 * 描述:我的任务，任务详情，督学任务详情，培训列表，培训详情 共用的一个fragment
 */

public abstract class WorkCommonFragment<T extends BasePresenter> extends MVPListFragment<T> implements  View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_common_list)
    RecyclerView mLvCommonList;
    protected LinearLayoutManager mLayoutManager;
    /**
     * Set in getLayoutId; initView and isTrainImageShow read it, so they depend on getLayoutId
     * having run first.
     */
    WorkShowType type;
    /**
     * Header views, looked up only when type is 1; for other types they stay null.
     */
    protected ImageView mIvTrainShow, mIvDetailIcon;
    protected RingProgressBar mRingDetailPercent;

    protected TextView mTvDetailName, mTvDetailContentUnexpand, mTvDetailContentExpand, mTvDetailTitle, mTvDetailLastTime, mTvDetailTime, mTvDetailState;
    protected ImageView mIvDetailShowAll;
    protected LinearLayout mEmptyLayout, mDetailLayout;


    /**
     * Comment editing views, looked up only when type is not 1; with type 1 they stay null.
     */
    public KeyBoardRelativeLayout mLayoutEdit;
    public EditText mEdComment;
    public LinearLayout mEditShow;


    @Override
    protected int getLayoutId() {
        // Caching the type here lets later methods know which layout was inflated.
        type = setShowType();
        // Type 1 maps to the title layout; types 2 and 3 both use the icon layout.
        return (type.getType() == 1)?R.layout.fragment_main_common_title:R.layout.fragment_main_common_icon;
    }


    /**
     * Requires the host context to be a SingleFragmentActivity because the toolbar setup casts to
     * it; views are looked up before the adapter is attached.
     */
    @Override
    protected void initEventAndData() {


        ((SingleFragmentActivity) mContext).setToolBar(mToolbar, setTitle());
        initView();
        // Vertical and not reversed; kept in a field so getLayoutManager can hand it to
        // subclasses.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLvCommonList.setLayoutManager(mLayoutManager);
        // The adapter instance comes from the subclass each time this runs.
        mLvCommonList.setAdapter(setAdapter());
    }

    /**
     * Uses findViewById on the inflated root because which views exist depends on the layout
     * chosen in getLayoutId.
     */
    private void initView() {
        if(type.getType()==1){

            mTvDetailTitle = (TextView) mView.findViewById(R.id.tv_detail_title);
            mIvDetailIcon = (ImageView) mView.findViewById(R.id.iv_detail_icon);
            mTvDetailName = (TextView) mView.findViewById(R.id.tv_detail_name);
            mTvDetailTime = (TextView) mView.findViewById(R.id.tv_detail_time);
            mTvDetailLastTime = (TextView) mView.findViewById(R.id.tv_detail_last_time);

            mTvDetailContentUnexpand = (TextView) mView.findViewById(R.id.tv_detail_content_unexpand);
            mTvDetailContentExpand = (TextView) mView.findViewById(R.id.tv_detail_content_expand);
            mIvDetailShowAll = (ImageView) mView.findViewById(R.id.iv_detail_show_all);
            // This is the only view registered with this fragment as listener, so onClick does not
            // check which view was clicked.
            mIvDetailShowAll.setOnClickListener(this);
            mIvTrainShow = (ImageView) mView.findViewById(R.id.iv_train_show);
            mEmptyLayout = (LinearLayout) mView.findViewById(R.id.layout_empty);
            mDetailLayout = (LinearLayout) mView.findViewById(R.id.layout_detail);
        }else{
            mEdComment = (EditText) mView.findViewById(R.id.ed_comment);
            mLayoutEdit = (KeyBoardRelativeLayout) mView.findViewById(R.id.layout_edit);
            mEditShow = (LinearLayout) mView.findViewById(R.id.edit_show);
        }
    }

    public abstract String setTitle();

    public abstract WorkShowType setShowType();

    public abstract RecyclerView.Adapter setAdapter();


    @Override
    public void onClick(View v) {
        // Toggles on the collapsed text's visibility: if it is hidden, the header returns to
        // collapsed with the icon unselected; otherwise it expands and the icon is selected.
        if (mTvDetailContentUnexpand.getVisibility() == View.GONE) {
            mIvDetailShowAll.setSelected(false);
            mTvDetailContentUnexpand.setVisibility(View.VISIBLE);
            mTvDetailContentExpand.setVisibility(View.GONE);
        } else {
            mIvDetailShowAll.setSelected(true);
            mTvDetailContentUnexpand.setVisibility(View.GONE);
            mTvDetailContentExpand.setVisibility(View.VISIBLE);
        }
    }

    public void isTrainImageShow(boolean isShow) {
        // Only type 1 layouts have the train image; for other types the call does nothing.
        if(type.getType() == 1){
            mIvTrainShow.setVisibility((isShow) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both text views get the same text, so either state of the toggle shows the same content.
     */
    public void showSummaryText(String text) {
        mTvDetailContentExpand.setText(text);
        mTvDetailContentUnexpand.setText(text);
    }


    public RecyclerView getRecyclerView() {
        return mLvCommonList;
    }



    public LinearLayoutManager getLayoutManager(){
        return mLayoutManager;
    }
}
