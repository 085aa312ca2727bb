/*
 * Shows an exam record's result: pass or fail state, score, time used, total, right and wrong
 * counts, and an answer-card grid of the questions. initEventAndData reads the record id from the
 * activity's intent and asks the presenter for the results. setExamResult then fills the score
 * section and the grid, and keeps the question list. The two analysis buttons use that list and
 * the stored counts to start the analysis activity, with either every question or only the wrong
 * ones. The favourite callbacks of the shared view contract are left empty here.
 */
package com.velderen.soft.vlearn.ui.test.result.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.ExamPlanBean;
import com.velderen.soft.vlearn.api.evaluation.ExamQuestionBean;
import com.velderen.soft.vlearn.api.evaluation.ExamRecordBean;
import com.velderen.soft.vlearn.api.evaluation.ExamResultBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateAnalysisActivity;
import com.velderen.soft.vlearn.ui.test.result.adapter.AnswerCardAdapter;
import com.velderen.soft.vlearn.ui.test.result.contract.EvaluateResultContract;
import com.velderen.soft.vlearn.ui.test.result.presenter.EvaluateResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name:EvaluateResultFragment
 * @Description:考试成绩
 */
public class EvaluateResultFragment extends MVPFragment<EvaluateResultPresenter> implements EvaluateResultContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_evaluate_state)
    TextView tvEvaluateState;
    @BindView(R.id.tv_evaluate_score)
    TextView tvEvaluateScore;
    @BindView(R.id.layout_evaluate_state)
    LinearLayout layoutEvaluateState;
    @BindView(R.id.tv_evaluate_total_num)
    TextView tvEvaluateTotalNum;
    @BindView(R.id.tv_evaluate_right_num)
    TextView tvEvaluateRightNum;
    @BindView(R.id.tv_evaluate_error_num)
    TextView tvEvaluateErrorNum;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluateTime;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.grid_evaluate_card)
    GridView gridView;

    /**
     * Taken from the intent extra "recordId", or 0 when the extra is missing.
     */
    private Long recordId;
    /**
     * Stays null until a result has loaded. The wrong-answer button uses this to do nothing before
     * data arrives.
     */
    private Integer mErrorNum;
    private Integer mRightNum;
    private AnswerCardAdapter mAdapter;
    private List<ExamQuestionBean> mQuestionList;

    public static EvaluateResultFragment newInstance() {
        Bundle args = new Bundle();
        EvaluateResultFragment fragment = new EvaluateResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(EvaluateResultFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_result;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "考试结果");
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            recordId = intent.getLongExtra("recordId", 0);
        }
        initView();

    }


    private void initView() {
        mAdapter = new AnswerCardAdapter(mContext);
        gridView.setAdapter(mAdapter);
        // Requests the result for this record with a question selector of 0. The reply comes back
        // through setExamResult.
        mPresenter.lookExamResult(recordId, 0);
    }


    /**
     * A missing right or wrong count is treated as 0 before the total is formed. Example: 3 wrong
     * and 17 right give a total of 20.
     */
    private void setExamScoreData(ExamRecordBean mRecordBean) {

        Integer errorNum = mRecordBean.getErrorNumber();
        if (errorNum == null) {
            errorNum = 0;
        }

        Integer rightNum = mRecordBean.getRightNumber();
        if (rightNum == null) {
            rightNum = 0;
        }

        Float score = mRecordBean.getScore();

        Integer isPassed = mRecordBean.getIsPassed();

        Integer totalNum = errorNum + rightNum;

        // Starts as the passed text. Only an isPassed value equal to 0 switches the screen to the
        // failed text and colour, so a null value shows as passed.
        String scoreState = getResources().getString(R.string.passed_exam);

        mErrorNum = errorNum;
        mRightNum = rightNum;

        Long consume = mRecordBean.getConsume();
        // A missing duration counts as 0 milliseconds before it is formatted as minutes.
        if (consume == null) {
            consume = 0L;
        }
        String evaluateTime = TimeUtil.millisToMinute(consume);

        if (Integer.valueOf(0).equals(isPassed)) {
            layoutEvaluateState.setBackgroundColor(getResources().getColor(R.color.color_fa6b45));
            scoreState = getResources().getString(R.string.unpassed_exam);
        }
        tvEvaluateTime.setText(String.format(getResources().getString(R.string.evalute_time), evaluateTime));
        tvEvaluateScore.setText(String.valueOf(score));
        tvEvaluateState.setText(scoreState);
        String stringRes = getResources().getString(R.string.evalute_answer_num);
        tvEvaluateTotalNum.setText(String.format(stringRes, totalNum));
        tvEvaluateRightNum.setText(String.format(stringRes, rightNum));
        tvEvaluateErrorNum.setText(String.format(stringRes, errorNum));
    }

    private void setAnswerCardData(List<ExamQuestionBean> answerList) {
        mAdapter.setData(answerList);
    }


    /**
     * "All" always opens the analysis. "Errors" opens it only when the loaded wrong count is above
     * zero, and otherwise shows a toast.
     */
    @OnClick({R.id.tv_all_analysis, R.id.tv_error_analysis})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_analysis:
                goAnalysisPager(true);
                break;
            case R.id.tv_error_analysis:
                if (mErrorNum == null) {
                    break;
                } else if (mErrorNum == 0) {
                    showToast("此次考试没有错题");
                } else {
                    goAnalysisPager(false);
                }
                break;
        }
    }

    /**
     * Builds the intent extras for the analysis screen. With all set, the full list goes with the
     * stored right count. Otherwise only the unanswered-right questions go, the right count stays
     * 0, and mErrorNum is reset to how many were collected. Any exception is logged, and no screen
     * opens.
     */
    private void goAnalysisPager(boolean all) {
        try {
            Integer rightNum = 0;
            List<ExamQuestionBean> mList = new ArrayList<>();
            if (all) {
                mList = mQuestionList;
                rightNum = mRightNum;
            } else {
                for (ExamQuestionBean t : mQuestionList) {
                    // A null isRight counts as wrong, as does 0.
                    if (t.getIsRight() == null || t.getIsRight() == 0) {
                        mList.add(t);
                    }
                }
                mErrorNum = mList.size();
            }
            Intent intent = EvaluateAnalysisActivity.getIntent(mContext);
            intent.putExtra("errorNum", mErrorNum);
            intent.putExtra("rightNum", rightNum);
            // The cast needs an ArrayList at runtime. If the cast fails, the catch below handles
            // it.
            intent.putParcelableArrayListExtra("mList", (ArrayList<? extends Parcelable>) mList);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(EvaluateResultFragment.class.getSimpleName(), "goAnalysisPager()", e);
        }

    }


    /**
     * This screen makes no favourite requests, so the favourite callbacks are empty.
     */
    @Override
    public void setMyFavorite(boolean isSuccess, String result) {

    }

    @Override
    public void setIsMyFavorite(boolean isSuccess, String result, boolean isMyFavorite) {

    }

    @Override
    public void setExamResult(boolean isSuccess, String result, ExamResultBean recordBean) {
        // A failed load only shows a toast and leaves the counts null, which keeps the
        // wrong-answer button inactive.
        if (!isSuccess) {
            showToast("获取数据失败");
        } else {
            try {
                ExamPlanBean plan = recordBean.getPlan();
                // A missing plan gives null here, and null shows the bottom bar. Only an explicit
                // 0 hides it.
                Integer errorAnswerSet = plan == null ? null : plan.getErrorAnswerSet();
                if (Integer.valueOf(0).equals(errorAnswerSet)) {
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
                setExamScoreData(recordBean.getRecord());
                // Kept for goAnalysisPager. The same list also feeds the grid.
                mQuestionList = recordBean.getQutList();
                setAnswerCardData(recordBean.getQutList());
            } catch (Exception e) {
                Logger.e(EvaluateResultFragment.class.getSimpleName(), "setExamResult", e);
            }
        }
    }

}
