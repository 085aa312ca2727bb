/*
 * Shows a two-column diagram with the title in the center. The list delivered by the presenter is
 * split between a left and a right RecyclerView, one item at a time in turn. newInstance stores
 * id, type and title in the arguments. initEventAndData reads them back, builds both adapters and
 * only then asks the presenter to load; the result arrives in showData. Each row shows top and
 * bottom connector lines according to its position in its own column.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeFrameworkItem;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeDiagramsFragment extends MVPFragment<KnowledgeDiagramsPresenter> implements KnowledgeDiagramsContract.View {

    /**
     * Argument keys shared by newInstance and initEventAndData; if a key is changed in only one
     * place, getInt falls back to 0 and getString to null.
     */
    private static final String LIB_ID = "ID";
    private static final String LIB_TYPE = "TYPE";
    private static final String LIB_TITLE = "TITLE";
    /**
     * Made visible by showData when exactly one item is loaded.
     */
    @BindView(R.id.view_is_only_one)
    View mIsOnlyOne;
    /**
     * Hidden by showData when the loaded list is empty.
     */
    @BindView(R.id.view_center_line)
    View mCenterView;
    int id;
    int type;
    String title;
    @BindView(R.id.lv_diagrams_left)
    RecyclerView mLvDiagramsLeft;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.lv_diagrams_right)
    RecyclerView mLvDiagramsRight;
    SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType> mLeftAdapter;
    SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType> mRightAdapter;


    /**
     * Puts the three values in the fragment's arguments, so getArguments returns them again when
     * the system recreates the fragment instead of relying on fields set by a caller.
     */
    public static KnowledgeDiagramsFragment newInstance(int id, int type, String title) {
        Bundle args = new Bundle();
        args.putInt(LIB_ID, id);
        args.putInt(LIB_TYPE, type);
        args.putString(LIB_TITLE, title);
        KnowledgeDiagramsFragment fragment = new KnowledgeDiagramsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_diagrams;
    }

    @Override
    protected void initEventAndData() {
        id = getArguments().getInt(LIB_ID);
        type = getArguments().getInt(LIB_TYPE);
        title = getArguments().getString(LIB_TITLE);
        // initView must run before the request, because showData writes into mLeftAdapter and
        // mRightAdapter, which initView creates.
        initView();
        mPresenter.getDiagramsDetail(id, type);
    }

    private void initView() {
        mTvCenterTitle.setText(title);
        // 初始化左侧列表
        mLeftAdapter = new SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType>(mContext, R.layout.item_diagrams_left) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, KnowledgeFrameworkItem.FrameworkType item) {
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_diagrams_title);
                tvTitle.setText(item.getType());
                // Every branch sets both lines, because rows are recycled and a reused view would
                // otherwise keep the visibility from its previous position.
                if (getItemCount() == 1) {//只有一条数据的时候上下划线都显示出来
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_istop).setVisibility(View.VISIBLE);
                } else if (viewHolder.getAdapterPosition() == 0) {
                    viewHolder.getView(R.id.view_istop).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.GONE);
                } else if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_istop).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.view_istop).setVisibility(View.GONE);
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.GONE);
                }
            }
        };
        mLvDiagramsLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvDiagramsLeft.setAdapter(mLeftAdapter);

        // 初始化右侧侧列表
        mRightAdapter = new SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType>(mContext, R.layout.item_diagrams_right) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, KnowledgeFrameworkItem.FrameworkType item) {
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_diagrams_title);
                tvTitle.setText(item.getType());
                if (getItemCount() == 1) {//只有一条数据的时候上下划线都显示出来
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_istop).setVisibility(View.VISIBLE);
                } else if (viewHolder.getAdapterPosition() == 0) {
                    viewHolder.getView(R.id.view_istop).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.GONE);
                } else if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_istop).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.view_istop).setVisibility(View.GONE);
                    viewHolder.getView(R.id.view_isbottom).setVisibility(View.GONE);
                }
            }
        };
        mLvDiagramsRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvDiagramsRight.setAdapter(mRightAdapter);
    }


    @Override
    public void showData(List<KnowledgeFrameworkItem.FrameworkType> data) {
        List<KnowledgeFrameworkItem.FrameworkType> leftList = new ArrayList<>();
        List<KnowledgeFrameworkItem.FrameworkType> rightList = new ArrayList<>();
        // An empty list hides the center line; a list with exactly one item shows the mIsOnlyOne
        // marker.
        if (ListUtils.isEmpty(data)) {
            mCenterView.setVisibility(View.GONE);
        } else {
            if (data.size() == 1) {
                mIsOnlyOne.setVisibility(View.VISIBLE);
            }
        }
        // Alternates items by index: with 5 items, indices 0, 2 and 4 go left and 1 and 3 go
        // right, so the left column holds ceil(n/2) items and is never shorter than the right.
        for (int i = 0; i < data.size(); i++) {
            // 奇数
            if (i % 2 == 0) {
                leftList.add(data.get(i));
            } else {//偶数
                rightList.add(data.get(i));
            }
        }
        // Both adapters receive a list on every call; a column with no items gets an empty list.
        mLeftAdapter.setData(leftList);
        mRightAdapter.setData(rightList);
    }
}
