/*
 * Shows a grid of count cells at the top, with more content below chosen by the select type read
 * from the activity's intent. Types 0 and 1 show a child list fragment under the grid. Type 2
 * shows an exam-record list in place of the scroll area. Tapping a grid cell goes through the
 * adapter's onSelect, which either tells the child fragment which category to show or changes the
 * exam type and reloads the records from the first page. The grid items and exam records arrive
 * from the presenter through initDate and setHistoryListContent. Setup must read the extras first,
 * because initView and initFragment both branch on selectType.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamHistory;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment;

import java.util.ArrayList;
import java.util.List;

public class ArrangeTrainSelectFragment extends MVPListFragment<ArrangeTrainSelectPresenter> implements ArrangeTrainSelectContract.View {
    @BindView(R.id.lv_count)
    RecyclerView mLvCount;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll_list)
    NestedScrollView mScrollList;
    @BindView(R.id.rcv_exam_history)
    SwipeRecyclerView mRcvExamHistory;
    /**
     * The span-size lookup reads this same manager, so the head's width follows any later change
     * to the span count.
     */
    GridLayoutManager manager;

    List<ArrangeTrainSelectItem> mList;
    ArrangeTrainSelectAdapter mAdapter;
    BaseFragment mFragment;

    String trainType = "全部";//岗培的类型(默认的"全部")
    /**
     * Passed unchanged to MyWorkListFragment.newInstance as its starting type.
     */
    int wrokType = 4;//作业的类型
    /**
     * Starts at 2, the value that grid position 0 selects, so the first load matches the head cell
     * that the adapter shows as activated.
     */
    int examType = 2;//考试的类型
    String title;
    int selectType;
    Long id;
    public static ArrangeTrainSelectFragment newInstance() {
        Bundle args = new Bundle();
        ArrangeTrainSelectFragment fragment = new ArrangeTrainSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_select;
    }

    @Override
    protected void initEventAndData() {
        selectType=getActivity().getIntent().getIntExtra(ArrangeTrainSelectActivity.SELECT_TYPE,0);
        title=getActivity().getIntent().getStringExtra(ArrangeTrainSelectActivity.SELECT_NAME);
        // A missing extra leaves selectType and id at 0, and type 0 selects the work-task branch.
        id=getActivity().getIntent().getLongExtra(ArrangeTrainSelectActivity.SELECT_ID,0);
        ((SingleFragmentActivity)mActivity).setToolBar(mToolbar,title);
        // initView must run before getStaff, so that mList and mAdapter exist when initDate fills
        // them. initFragment follows, and for type 2 it builds mHistoryAdapter, which onSelect
        // later clears.
        initView();
        initFragment();
        mPresenter.getStaff(id,selectType);
    }

    @Override
    public void initDate(List<ArrangeTrainSelectItem> list) {
        // The adapter holds this same list, so the list is refilled in place rather than replaced.
        mList.clear();
        mList.addAll(list);
        // Span counts per type are 2 for exam records, 3 for post training and 4 for work tasks.
        // For example, with 4 spans the head fills the first row and positions 1 to 4 share the
        // second.
        if(selectType==2){
            mAdapter.setExam(true);
            ((GridLayoutManager)mLvCount.getLayoutManager()).setSpanCount(2);
        }
        else if(selectType==1)
        ((GridLayoutManager)mLvCount.getLayoutManager()).setSpanCount(3);
        else
        ((GridLayoutManager)mLvCount.getLayoutManager()).setSpanCount(4);
        mAdapter.notifyDataSetChanged();
    }

    //0工作任务1岗位培训2考核记录
    private void initFragment(){
        FragmentTransaction transaction=  getChildFragmentManager().beginTransaction();
        if(selectType==1){
            mFragment=  PostTrainListFragment.newInstance(true,trainType,id);
            transaction.add(R.id.fragmentContainer,mFragment);
            transaction.commit();
        }else if(selectType==0) {
            mFragment=MyWorkListFragment.newInstance(true, wrokType, id);
            transaction.add(R.id.fragmentContainer,mFragment);
            transaction.commit();
        }else if(selectType==2){
            mScrollList.setVisibility(View.GONE);
            mRcvExamHistory.setVisibility(View.VISIBLE);
            initListView();
            // Loads the first page for the initial examType.
            mPresenter.getExamHistory(true,examType,id);
        }


    }
    SingleRecycleAdapter<ExamHistory> mHistoryAdapter;
    CommonAlertDialog mScoreDialog;
    private void initListView(){
        // Each row's click listener captures its own item, so the dialog shows that record's
        // counts, score and pass state.
        mHistoryAdapter = new SingleRecycleAdapter<ExamHistory>(mContext, R.layout.item_exam_history){
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final ExamHistory item) {
                viewHolder.getTextView(R.id.tv_exam_title).setText(item.getTitle());
                viewHolder.getTextView(R.id.tv_exam_time).setText(item.getTime());
                viewHolder.getTextView(R.id.tv_score).setText(item.getScore()+"");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showScoreDialog(item.getErrorNumber(),item.getRightNumber(),item.getScore(),item.isPassed());
                    }
                });

            }
        };
        //不需刷新
        mRcvExamHistory.setRefreshEnable(false);
        mRcvExamHistory.setAdapter(mHistoryAdapter);
        mRcvExamHistory.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        // onRefresh asks with isRefresh true, so setHistoryListContent replaces the rows;
        // onLoadMore asks with false, so the new rows are appended.
        mRcvExamHistory.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getExamHistory(true,examType,id);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getExamHistory(false,examType,id);
            }
        });
        bindSwipeRecycleView(mRcvExamHistory);
    }

    private void initView(){

        mList=new ArrayList<>();
        mAdapter=new ArrangeTrainSelectAdapter(mContext,mList) {
            @Override
            void onSelect(int position,String title) {
                // Types 0 and 1 forward the choice only when the child fragment is of the matching
                // class. Type 1 passes the tapped title and type 0 passes a work status code.
                if(selectType==1){
                    if(mFragment!=null&&mFragment instanceof PostTrainListFragment)
                     ((PostTrainListFragment)mFragment).showStafList(title);
                }else if(selectType==0){
                    if(mFragment!=null&&mFragment instanceof MyWorkListFragment){
                        // 格子依次为 全部/待接收/进行中/已提交/已完成
                        int type=new int[]{WorkStatusEnum.ALL.code,WorkStatusEnum.NOT_RECEIVED.code,WorkStatusEnum.DOING.code,
                                WorkStatusEnum.SUBMITTED.code,WorkStatusEnum.FINISHED.code}[position];
                       // The position indexes the status array directly. For example, tapping
                       // position 2 gives WorkStatusEnum.DOING.code, which is logged and then
                       // passed to the child fragment.
                       Logger.i("okhttp","position==>"+position+" ,type==>"+type);
                        ((MyWorkListFragment)mFragment).showWorkStaff(type);
                    }
                }else if(selectType==2){
                    // Positions 0, 1 and 2 map to exam types 2, 1 and 0; any other position keeps
                    // the previous examType.
                    if(position==0)
                        examType=2;
                    else if(position==1)
                        examType=1;
                    else if(position==2)
                        examType=0;
                    // The old rows are cleared and shown empty before the reload, so records of
                    // the previous type don't stay visible while the new first page is requested.
                    mHistoryAdapter.getItems().clear();
                    mHistoryAdapter.notifyDataSetChanged();
                    mPresenter.getExamHistory(true,examType,id);
                }
            }
        };
        // Starts with 3 spans; initDate resets the count for the select type once the items
        // arrive.
        manager = new GridLayoutManager(mContext,3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The head at position 0 takes the whole row at whatever the current span count
                // is, and every other cell takes one span.
                return (position==0) ? manager.getSpanCount() : 1;
            }
        });
        mLvCount.setAdapter(mAdapter);
        mLvCount.setLayoutManager(manager);
        // Draws separator lines in the page background color on top of the cells, since this
        // decoration sets no item offsets to reserve space for them.
        mLvCount.addItemDecoration(new RecyclerView.ItemDecoration() {
            Rect mBounds=new Rect();
            Paint paint=new Paint();
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                c.save();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.bg_common_page));
                drawVertical(c,parent);
                drawHorizontal(c,parent);
                c.restore();
            }
            // Draws a horizontal 2-pixel band across the full width at the bottom edge of each
            // visible child except the last. Adding translationY keeps the band aligned with a
            // cell that is moving.
            private void drawVertical(Canvas canvas,RecyclerView parent){
                canvas.save();
                final int left=0;
                final int right=parent.getRight();
                final int childCount=parent.getChildCount();
                for (int i=0;i<childCount-1;i++) {
                    final View child=parent.getChildAt(i);
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child,mBounds);
                    final int bottom=mBounds.bottom+Math.round(child.getTranslationY());
                    final int top=bottom-2;
                    canvas.drawRect(left,top,right,bottom,paint);
                }

                canvas.restore();
            }

            // Draws a vertical 2-pixel band at the right edge of each visible child from index 1,
            // running from the child's top down to the bottom of the grid. Index 0 is skipped, so
            // the first visible child gets no right-edge line.
            private void drawHorizontal(Canvas canvas,RecyclerView parent){
                canvas.save();
                final int bottom=parent.getHeight();
                final int childCount=parent.getChildCount();
                for (int i=1;i<childCount;i++) {
                    final View child=parent.getChildAt(i);
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child,mBounds);
                    final int top=mBounds.top;
                    final int right=mBounds.right+Math.round(child.getTranslationX());
                    final int left=right-2;
                    canvas.drawRect(left,top,right,bottom,paint);
                }
                canvas.restore();
            }
        });
    }
    /**
     * 按所点记录的成绩显示对话框
     */
    private void showScoreDialog(int errorNum, int rightNum, float score,boolean hasPass) {
        // A new dialog is built only when none is showing, so repeated taps don't stack dialogs.
        if (mScoreDialog == null || !mScoreDialog.isShowing()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_evaluate_dialog_score, null);
            TextView tvScore = (TextView) view.findViewById(R.id.tv_test_score);
            // The score is shown in green when passed and in blue otherwise.
            tvScore.setTextColor(getResources().getColor(hasPass?R.color.green:R.color.blue));
            // For example, a score of 85.0 becomes "85.0分", and the span enlarges only the last
            // character, the unit, to 20dp.
            SpannableStringBuilder builder=SpannableStringBuilder.valueOf(score+ "分");
            builder.setSpan(new AbsoluteSizeSpan(20, true), builder.length() -1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvScore.setText(builder);
            String message=hasPass?"考试已通过":"考试未通过";
            ((TextView) view.findViewById(R.id.tv_test_message)).setText(message);
            ((TextView) view.findViewById(R.id.tv_test_content)).setText(String.format(getResources().getString(R.string.dialog_evaluate_dialog_score), rightNum, errorNum));
            // The listener reads the field, which is assigned below before the dialog is shown, so
            // it dismisses this dialog.
            view.findViewById(R.id.iv_test_dialong_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mScoreDialog.dismiss();
                }
            });
            mScoreDialog = DialogFactory.getAlertDialog(getActivity()).setContentView(view).setNoTitle(true).create();
            mScoreDialog.show();
        }
    }
    @Override
    public void setHistoryListContent(List<ExamHistory> list, boolean isRefresh) {
        // A refresh replaces the rows; a load-more page is appended after them.
        if (isRefresh)
            mHistoryAdapter.setData(list);
        else
            mHistoryAdapter.addData(list);

    }
}
