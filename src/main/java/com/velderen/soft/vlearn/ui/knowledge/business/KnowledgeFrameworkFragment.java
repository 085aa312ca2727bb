/*
 * Lists a knowledge item's framework entries from KnowledgeApi.getFrameworkList, with the layout
 * chosen by the type argument. Type 2 shows a flat flow of title chips, and each chip opens the
 * knowledge point screen for that entry. Any other type shows a vertical list in which each row
 * has a title that opens the framework screen, a collect count, and an inner flow of type chips
 * that open the knowledge point screen for the row's id and the tapped type. initEventAndData
 * reads id and type from the arguments, builds the adapter for that type, then requests the data;
 * on success the data fills the adapter, and on failure a toast is shown.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.widget.recycle.FlowLayoutManager;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeFrameworkItem;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.knowledgepoint.KnowledgePointActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KnowledgeFrameworkFragment extends SimpleFragment {

    /**
     * 知识点ID
     */
    private static final String KNOWLEDGE_ID = "ID";
    /**
     * 知识点类型
     */
    private static final String KNOWLEDGE_TYPE = "TYPE";
    private static final String TAG = KnowledgeFrameworkFragment.class.getSimpleName();

    /**
     * Outer list; its layout manager and item layout depend on type.
     */
    @BindView(R.id.lv_knowledge_framework)
    RecyclerView mLvKnowledgeFramework;


    /**
     * 知识点ID
     */
    private int id;
    /**
     * 知识点类型
     */
    private int type;

    /**
     * 知识点树集合
     */
    List<KnowledgeFrameworkItem> mList;
    /**
     * 知识点树adapter
     */
    SingleRecycleAdapter<KnowledgeFrameworkItem> mAdapter;
    @Inject
    KnowledgeApi mApi;

    /**
     * Fragments must be created here, because initEventAndData reads id and type back from these
     * arguments.
     */
    public static KnowledgeFrameworkFragment newInstance(int id, int type) {
        Bundle args = new Bundle();
        args.putInt(KNOWLEDGE_ID, id);
        args.putInt(KNOWLEDGE_TYPE, type);
        KnowledgeFrameworkFragment fragment = new KnowledgeFrameworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_framework;
    }

    @Override
    protected void initEventAndData() {
        id = getArguments().getInt(KNOWLEDGE_ID);
        type = getArguments().getInt(KNOWLEDGE_TYPE);

        // The adapter must exist before the request, because showList writes into mAdapter.
        initRecyclerView();
        getKnowledgeFramework(id, type);
    }


    private void initRecyclerView() {
        mList = new ArrayList<>();
        // Type 2: entries wrap across lines in one flow, and tapping one opens
        // KnowledgePointActivity with that entry's own id and title.
        if (type == 2) {
            mLvKnowledgeFramework.setLayoutManager(new FlowLayoutManager());
            mAdapter=new SingleRecycleAdapter<KnowledgeFrameworkItem>(mContext,R.layout.item_framework_type) {
                @Override
                public void bindData(BaseRecycleViewHolder viewHolder, final KnowledgeFrameworkItem item) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) mActivity)
                                    .startActivity(KnowledgePointActivity
                                            .getIntent(mContext, item.getId(), item.getTitle()), ActivityTransition.RIGHT_TO_LEFT);
                        }
                    });
                    ((TextView) viewHolder.getView(R.id.tv_framework_title)).setText(item.getTitle());
                }
            };
            mLvKnowledgeFramework.setAdapter(mAdapter);

        } else {
            // Any type other than 2, such as the 1 passed by KnowledgeBusinessFragment, takes this
            // nested layout.
            mAdapter = new SingleRecycleAdapter<KnowledgeFrameworkItem>(mContext, R.layout.item_knowledge_framework) {
                // One listener instance is shared by all rows, created once per adapter.
                private final NoScrollItemTouchListener mNoScrollListener = new NoScrollItemTouchListener();

                @Override
                public void bindData(BaseRecycleViewHolder viewHolder, final KnowledgeFrameworkItem mRootItem) {

                    ((TextView) viewHolder.getView(R.id.tv_knowledge_framework_title)).setText(mRootItem.getTitle());
                    viewHolder.getView(R.id.tv_knowledge_framework_title).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens without a transition argument, unlike the chip taps, which
                            // pass RIGHT_TO_LEFT.
                            startActivity(FrameworkActivity.
                                    getIntent(mContext,mRootItem.getId(),mRootItem.getTitle()));
                        }
                    });
                    ((TextView) viewHolder.getView(R.id.tv_knowledge_framework_collect))
                            .setText(String.format(
                                    getResources().getString(R.string.knowledge_collect_num),
                                    mRootItem.getCollectNum()));
                    // Each row hosts its own RecyclerView for the entry's types, and it is set up
                    // again on every bind because rows are recycled.
                    RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.lv_framework_content);

                    // Vertical scrolling is turned off so the inner list does not scroll inside
                    // the outer one.
                    recyclerView.setLayoutManager(new FlowLayoutManager() {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    // Remove before add, so a recycled row does not end up with a second copy of
                    // the same listener.
                    recyclerView.removeOnItemTouchListener(mNoScrollListener);
                    recyclerView.addOnItemTouchListener(mNoScrollListener);
                    // A new inner adapter is made on every bind and captures this row's mRootItem.
                    // A tapped chip opens KnowledgePointActivity with the row's id and the chip's
                    // type text, in the position where the type 2 branch passes a title.
                    SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType> mTypeAdapter = new SingleRecycleAdapter<KnowledgeFrameworkItem.FrameworkType>(
                            mContext,
                            R.layout.item_framework_type
                    ) {
                        @Override
                        public void bindData(BaseRecycleViewHolder viewHolder, final KnowledgeFrameworkItem.FrameworkType item) {
                            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((BaseActivity) mActivity)
                                            .startActivity(KnowledgePointActivity
                                                            .getIntent(mContext, mRootItem.getId(), item.getType()),
                                                    ActivityTransition.RIGHT_TO_LEFT);
                                }
                            });
                            ((TextView) viewHolder.getView(R.id.tv_framework_title)).setText(item.getType());
                        }
                    };
                    recyclerView.setAdapter(mTypeAdapter);
                    // With nested scrolling off, scrolls are left to the outer list.
                    recyclerView.setNestedScrollingEnabled(false);

                    // Data is set after the adapter is attached, so the chips render in the inner
                    // list.
                    mTypeAdapter.setData(mRootItem.getTypes());
                }


            };
            // The outer list is a plain vertical list.
            mLvKnowledgeFramework.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mLvKnowledgeFramework.setAdapter(mAdapter);
        }

    }


    @Override
    protected void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
    }

    /**
     * Called once from initEventAndData. On success the whole adapter content is replaced; an
     * error only shows a toast and leaves the list as it was, which is empty on first load.
     */
    private void getKnowledgeFramework(int id, int type) {
        mApi.getFrameworkList(id, type)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<KnowledgeFrameworkItem>>() {
                    @Override
                    public void onSuccess(List<KnowledgeFrameworkItem> knowledgeFrameworkItems) {
                        showList(knowledgeFrameworkItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("获取数据失败");
                    }
                });
    }

    private void showList(List<KnowledgeFrameworkItem> list) {
        mAdapter.setData(list);
    }

    /**
     * Returns false from onInterceptTouchEvent and handles no events, so touches reach the inner
     * list's children unchanged.
     */
    public class NoScrollItemTouchListener implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

}
