/*
 * Shows a three-cell summary of exam counts above a paged list of past exams, both filled by the
 * presenter through the View callbacks. On first setup and on each resume the fragment asks for
 * the summary and for the first history page. Pull-to-refresh is switched off, so later pages come
 * only from load-more, whose results are appended. Tapping a history row opens the result screen
 * for that record's id.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateResultActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordFragment extends MVPListFragment<ExamRecordPresenter> implements ExamRecordContract.View {

    @BindView(R.id.rcv_exam_summary)
    RecyclerView mRcvExamSummary;
    @BindView(R.id.rcv_exam_history)
    SwipeRecyclerView mRcvExamHistory;

    SingleRecycleAdapter<ExamHistory> mHistoryAdapter;

    SingleRecycleAdapter<Integer> mSummaryAdapter;

    CommonAlertDialog mScoreDialog;

    public static ExamRecordFragment newInstance() {
        Bundle args = new Bundle();
        ExamRecordFragment fragment = new ExamRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentLazyLoad(true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_record;
    }

    @Override
    protected void initEventAndData() {
        initRecycleViews();
        // Passing null makes setRecordSummary show three zeros, so the grid has its cells before
        // the network reply arrives.
        setRecordSummary(null);
        mPresenter.getRecordSummary(false);
        mPresenter.getExamHistory(true);
    }

    private void initRecycleViews() {
        // Three columns give one cell per summary value; the two arrays below are indexed by the
        // same adapter position.
        mRcvExamSummary.setLayoutManager(new GridLayoutManager(mContext, 3));
        final String[] summaryTitle = {"考试次数", "已通过", "未通过"};
        final int[] colorIds = {R.color.orangeDark, R.color.green, R.color.blue};
        mSummaryAdapter = new SingleRecycleAdapter<Integer>(mContext, R.layout.item_employee_summary) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, Integer item) {
                // The position picks the title and colour, so the summary list must hold at most
                // three items, or the array lookups throw ArrayIndexOutOfBoundsException.
                int position = viewHolder.getAdapterPosition();
                viewHolder.getTextView(R.id.tv_summary_count).setText(item + "");
                viewHolder.getTextView(R.id.tv_summary_name).setText(summaryTitle[position]);
                viewHolder.getView(R.id.v_summary_tip).setBackgroundResource(colorIds[position]);
            }
        };
        mRcvExamSummary.setAdapter(mSummaryAdapter);
        mHistoryAdapter = new SingleRecycleAdapter<ExamHistory>(mContext, R.layout.item_exam_history) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final ExamHistory item) {
                viewHolder.getTextView(R.id.tv_exam_title).setText(item.getTitle());
                viewHolder.getTextView(R.id.tv_exam_time).setText(item.getTime());
                // The score gets the 分 suffix, so a score of 85 shows as "85分".
                viewHolder.getTextView(R.id.tv_score).setText(item.getScore() + "分");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goExamResult(item.getId());
                    }
                });
            }
        };
        // With pull-to-refresh disabled, the first page is reloaded only by initEventAndData and
        // onResume calling getExamHistory(true).
        mRcvExamHistory.setRefreshEnable(false);
        mRcvExamHistory.setAdapter(mHistoryAdapter);
        mRcvExamHistory.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        // onRefresh asks for the first page, which replaces the list. onLoadMore asks for the next
        // page, which is appended in setHistoryListContent.
        mRcvExamHistory.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getExamHistory(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getExamHistory(false);
            }
        });
        bindSwipeRecycleView(mRcvExamHistory);
    }

    @RequiresApi(api = 5)
    private void showScoreDialog(final int errorNum, final int rightNum, float score, boolean isPressed) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_evaluate_dialog_score, null);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_test_score);
        tvScore.setTextColor(getResources().getColor(isPressed ? R.color.green : R.color.blue));
        SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(score + "分");
        // Enlarges only the last character, the 分 unit, to 20dp. For "92.5分" the length is 5, so
        // the span covers index 4 to 5.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvScore.setText(spannableStringBuilder);
        String s = isPressed ? "恭喜您已经通过本次考试" : "很遗憾，您没有通过考试";
        ((TextView) view.findViewById(R.id.tv_test_message)).setText(s);
        ((TextView) view.findViewById(R.id.tv_test_content)).setText(String.format(getResources().getString(R.string.dialog_evaluate_dialog_score), rightNum, errorNum));
        view.findViewById(R.id.iv_test_dialong_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScoreDialog.dismiss();
            }
        });
        mScoreDialog = DialogFactory.getAlertDialog(getActivity())
                .setContentView(view)
                .setNoTitle(true)
                .create();
        mScoreDialog.show();
    }

    @Override
    public void setRecordSummary(List<Integer> list) {
        // A null or empty list is replaced by three zeros, so the grid always keeps its three
        // cells.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
            list.add(0);
            list.add(0);
            list.add(0);
        }
        // The adapter exists only after initRecycleViews, so a call that arrives earlier is
        // ignored.
        if (mSummaryAdapter != null) {
            mSummaryAdapter.setData(list);
        }
    }

    @Override
    public void setHistoryListContent(List<ExamHistory> list, boolean isRefresh) {
        // A refresh replaces the rows, and any other result is appended as the next page.
        if (isRefresh) {
            mHistoryAdapter.setData(list);
        } else {
            mHistoryAdapter.addData(list);
        }
    }

    private void goExamResult(Long recordId) {
        Intent intent = EvaluateResultActivity.getIntent(mContext);
        // The record id is passed as a Long extra under the key "recordId".
        intent.putExtra("recordId", recordId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the summary and the first history page each time the fragment resumes, so data
        // is fresh after returning from the result screen. A NullPointerException from these calls
        // is logged and swallowed, so it does not crash the resume.
        try {
            mPresenter.getRecordSummary(false);
            mPresenter.getExamHistory(true);
        } catch (NullPointerException e) {
            Logger.d(getClass().getSimpleName(), "数据刷新异常");
        }
    }
}
