/*
 * Runs a timed online exam screen. It reads the plan, paper, time and face-auth settings from the
 * host activity's intent and asks the presenter for the questions. When they arrive, it builds a
 * question pager, a parallel list of answers and an answer-card grid shown in a popup. A
 * one-second countdown drives the clock and forces submission when it runs out. Each chosen option
 * updates the answer list, the progress bar and the current page's card state, and is sent to the
 * presenter at once. With face auth on, one random page and an unverified submit each open a
 * verification activity, and the countdown pauses until it succeeds.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluatePagerAdapter;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestStateItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateWindowAdapter;
import com.velderen.soft.vlearn.ui.test.result.activity.EvaluateResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 在线考试主页
 */
public class EvaluateFragment extends MVPFragment<EvaluatePresenter> implements EvaluateContract.View,EvaluatePagerAdapter.OnSelectListener{

    @BindView(R.id.tv_evaluate_name)
    TextView mTvEvaluateName;
    @BindView(R.id.tv_evaluate_title)
    TextView mTvEvaluateTitle;
    @BindView(R.id.view_pager_evealuate)
    ViewPager mViewPagerEvealuate;
    @BindView(R.id.progress_bottom)
    ProgressBar mProgressBottom;
    @BindView(R.id.tv_evaluate_datika)
    TextView mTvEvaluateDatika;
    @BindView(R.id.tv_evaluate_time)
    TextView mTvEvaluateTime;
    @BindView(R.id.tv_evaluate_submit)
    TextView mTvEvaluateSubmit;
    @BindView(R.id.view_evaluate_shade)
    View mViewShade;

    /**
     * Remaining exam seconds, shared by the countdown, the verification flow and the setup
     * callback; being static, it belongs to the class rather than to one fragment. For example, 30
     * minutes of exam_time gives 1800.
     */
    private static long TEST_TIME = 0;
    private static final int REQUEST_CODE_VERIFY_FACE = 111;
    /**
     * The running countdown. It is cancelled on timeout, while the verify dialog is up and in
     * onDestroy, and it is replaced whenever startTimeTask runs again.
     */
    Subscription timeSubscription;
    private Subscription verifyTimeSubscription;
    /**
     * Set once the countdown passes zero; after that onSelect ignores every further answer change.
     */
    boolean isTimeOver = false;

    /**
     * Questions in page order; mAnswerList and mStateList are indexed the same way, one entry per
     * question.
     */
    List<EvaluateTestItem> mList;
    List<SubmitAnswerItem> mAnswerList;
    List<EvaluateTestStateItem> mStateList;//状态列表
    EvaluatePagerAdapter mAdapter;
    EvaluateWindowAdapter mWindowAdapter;
    /**
     * Working copy of the shown page's card state; onSelect edits it and onPageSelected writes it
     * back to mStateList at the page being left.
     */
    EvaluateTestStateItem mCurrentState;//答题卡状态以及翻页的状态
    StartExamItem.ExamPaper paper;

    //是否参与人脸认证
    private boolean isFaceAuth;
    //人脸识别时间
    private long verifyTime;
    //是否已通过人脸验证
    private boolean faceVerified = false;
    /**
     * Page index that triggers the face verification dialog; -1 means no page does.
     */
    private int randomVerifyPosition = -1;
    //提交试卷时，是否需要人脸验证
    private boolean isSubmitAnswerVerify = false;

    PopupWindow mWindow;
    Long planId;
    Long paperId;
    int examTime;
    int startExam;
    Long recordId;
    LoadingDialog mLoadingDialog;
    CommonAlertDialog mSubmitDialog;//提交试卷的Dialog
    CommonAlertDialog mScoreDialog;//成绩Dialog

    /**
     * Page that mCurrentState belongs to; it is updated only after the old state has been stored.
     */
    int mCurrentPosition = 0;

    /**
     * Count of answered questions, mirrored into mProgressBottom whose max is the question count.
     */
    int progress = 0;

    /**
     * Arguments stay empty; every input is read from the host activity's intent in
     * initEventAndData.
     */
    public static EvaluateFragment newInstance(){
        Bundle args = new Bundle();
        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_evaluate;
    }

    @Override
    protected void initEventAndData() {
        // Missing extras default to 0, while face auth defaults to on.
        planId=getActivity().getIntent().getLongExtra("plan_id",0);
        paperId=getActivity().getIntent().getLongExtra("paper_id",0);
        examTime = getActivity().getIntent().getIntExtra("exam_time",0);
        startExam = getActivity().getIntent().getIntExtra("startExam",0);
        isFaceAuth = getActivity().getIntent().getBooleanExtra("is_face_auth",true);
        // Minutes to seconds, e.g. 45 becomes 2700.
        TEST_TIME = examTime*60;
        // The countdown starts here, before any questions have arrived.
        initView();
        initWindow();
        // The questions come back through showTestList.
        mPresenter.getExamQuestion(planId,paperId,startExam);
    }

    private void initRandomFaceVerify(List<EvaluateTestItem> examList) {
        // Nothing is picked when the user is already verified or there are no questions, leaving
        // the previous value in place.
        if (faceVerified || examList == null || examList.size() < 1) return;
        if (examList.size() == 1) {
            randomVerifyPosition = 1;
        } else {
            Random random = new Random();
            // nextInt(size-1)+1 gives 1..size-1, so the first page is never chosen; with 5
            // questions it yields 1 to 4.
            randomVerifyPosition = random.nextInt(examList.size()-1)+1;
        }
    }

    private void initView() {
        startTimeTask();
    }

    private void startTimeTask(){
        // Ticks every second on the io scheduler and is handled on the main thread; the first tick
        // comes after one second.
        timeSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The value is decremented before the check, so a clock at 0:00 ends on
                        // the next tick when it reaches -1.
                        TEST_TIME = TEST_TIME - 1;
                        if (TEST_TIME < 0) {
                            isTimeOver = true;
                            // Stops the ticks so the time-up dialog opens only once.
                            timeSubscription.unsubscribe();
                            doSubmitAnswerDlg();
                        } else {
                            mTvEvaluateTime.setText(formatTime(TEST_TIME));
                        }
                    }
                });
    }

    private void doSubmitAnswerDlg() {
        // Not cancelable, so the only way out is the submit button.
        DialogFactory.getWhiteTitleDialog(mContext,"考试时间到","请停止答题,提交试卷")
                .setCancelable(false)
                .setPositiveButton("交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAnswer();
                    }
                }).create().show();
    }

    /**
     * Minutes are not padded and may exceed 59, while seconds get two digits; 3725 gives "62:05".
     */
    private String formatTime(long time){
        int mTime = (int) (time / 60);
        int sTime = (int) (time % 60);
        return mTime + ":" + (sTime < 10 ? "0" + sTime : sTime);
    }

    @OnClick(R.id.iv_evaluate_back)
    public void OnBackClick(){
        showReturnDialog(true);
    }

    @Override
    public void onSelect(int position,String opts) {
        if(!isTimeOver) {
            // Marks the shown page as answered, (true,false), in the working copy only.
            mCurrentState.setState1(true);
            mCurrentState.setState2(false);
            SubmitAnswerItem item = mAnswerList.get(position);
            //如果之前没有答案,就显示progressbar
            if (TextUtils.isEmpty(item.getUser_answer()) && !TextUtils.isEmpty(opts)) {
                mProgressBottom.setProgress(++progress);
                // Auto-advances 200 ms later, but only when a question gets its first answer.
                mProgressBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPagerEvealuate.setCurrentItem(position + 1);
                    }
                }, 200);
            } else if (!TextUtils.isEmpty(item.getUser_answer()) && TextUtils.isEmpty(opts)) {
                mProgressBottom.setProgress(--progress);
            }
            item.setUser_answer(opts);
            // A cleared answer is kept locally but is not sent to the presenter.
            if (!TextUtils.isEmpty(opts)) {
                mPresenter.submitCurrAnswer(item.getQuestion_id(), item.getRecord_id(), opts);
            }
        }
    }

    @OnClick(R.id.tv_evaluate_datika)
    public void onShowPopup(){
        // Drops the card grid below the progress bar and dims the rest of the screen with the
        // shade view.
        mWindow.showAsDropDown(mProgressBottom,0,0);
        mViewShade.setVisibility(View.VISIBLE);
        mTvEvaluateDatika.setActivated(true);
        mTvEvaluateDatika.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    private void initWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_evaluate_window,null);
        mWindowAdapter = new EvaluateWindowAdapter(getActivity());
        GridView gridView = (GridView) view.findViewById(R.id.grid_evaluate_window);
        gridView.setAdapter(mWindowAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid cell's position is the pager index because both come from lists in the
                // same order.
                mViewPagerEvealuate.setCurrentItem(position);
                mWindow.dismiss();
            }
        });
        // The popup is full width and half the screen height, and it is focusable so a back press
        // or an outside tap closes it.
        mWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,(int) (getDisplayMetrics().heightPixels*0.5),true);
        mWindow.setAnimationStyle(R.style.popupWindow_animation);
        mWindow.setBackgroundDrawable(new BitmapDrawable());//一定要传一个对象，不然点击空白不会消失
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        // Restores the shade and the tab's colour however the popup was closed, including after a
        // grid tap.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewShade.setVisibility(View.GONE);
                mTvEvaluateDatika.setActivated(false);
                mTvEvaluateDatika.setTextColor(getActivity().getResources().getColor(R.color.text_thirdly));
            }
        });
    }

    private DisplayMetrics getDisplayMetrics(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @OnPageChange(R.id.view_pager_evealuate)
    public void onPageSelected(int position){
        // Opens verification whenever the random page is reached and the user has not yet passed.
        if (!faceVerified && position == randomVerifyPosition) {
            showVerifyDialog();
        }
        // Matching flags, whether both set or both clear, are normalised to (false,false). Only
        // the (true,false) state set by onSelect survives as answered.
        if(mCurrentState.isState1() == mCurrentState.isState2()){
            mCurrentState.setState1(false);
            mCurrentState.setState2(false);
        }
        // Overwrites the (true,true) highlight that setWindowState gave the page being left.
        mStateList.set(mCurrentPosition,mCurrentState);
        mCurrentPosition = position;
        setTitle(mCurrentPosition,mList.size());
        setWindowState();
    }

    private void showVerifyDialog() {
        // The clock stops during verification and restarts only after a successful result that was
        // not started from submit.
        timeSubscription.unsubscribe();
        CommonAlertDialog dialog = DialogFactory.getAlertDialog(getActivity())
                .setTitle("身份认证提示")
                .setMessage("为了确认您的身份，请完成人脸认证后再继续做题！")
                .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goFaceVerify();
                        // Starts measuring how long verification takes, in whole seconds.
                        calculateVerifyTime();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void calculateVerifyTime() {
        // Cancels any earlier counter so repeated dialogs never leave two counters running.
        if (verifyTimeSubscription != null) {
            verifyTimeSubscription.unsubscribe();
        }
        // Emits 0, 1, 2, and so on immediately, so verifyTime holds the elapsed seconds since the
        // user agreed to verify; submitAnswer sends it with the answers.
        verifyTimeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>rxSchedulerHelper()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        verifyTime = aLong;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void goFaceVerify() {
        startActivityForResult(VerifyFaceActivity.newInstance(getActivity(),
                VerifyFaceActivity.TYPE_VERIFY, null), REQUEST_CODE_VERIFY_FACE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the verify request is handled here.
        if (requestCode == REQUEST_CODE_VERIFY_FACE) {
            if (resultCode == Activity.RESULT_OK) {
                faceVerified = true;
                // Freezes verifyTime at the seconds spent verifying.
                verifyTimeSubscription.unsubscribe();
                // A verification asked for by submit continues to submission; otherwise the
                // countdown resumes from TEST_TIME as it stood.
                if (isSubmitAnswerVerify) {
                    isSubmitAnswerVerify = false;
                    submitAnswer();
                } else {
                    startTimeTask();
                }
            } else if (resultCode == VerifyFaceActivity.RESULT_BACK) {
                // A back result reopens the non-cancelable dialog, so the exam cannot go on
                // unverified; other result codes do nothing.
                showVerifyDialog();
            }
        }
    }


    private void setWindowState() {
        // The stored state is copied before the entry is set to (true,true), the grid's
        // current-page highlight. Reversing the order would make mCurrentState look highlighted.
        setCurrentState(mStateList.get(mCurrentPosition));
        mStateList.get(mCurrentPosition).setState1(true);
        mStateList.get(mCurrentPosition).setState2(true);
        mWindowAdapter.setData(mStateList);
    }

    private void setCurrentState(EvaluateTestStateItem item){
        // A new object, so edits to mCurrentState do not reach mStateList until onPageSelected
        // stores them.
        mCurrentState = new EvaluateTestStateItem(item.isState1(),item.isState2());
    }

    private void setTitle(int currentPosition,int total){
        // Shows a 1-based index with only the number coloured; position 2 of 10 gives "3/10" with
        // "3" highlighted.
        SpannableStringBuilder builder = new SpannableStringBuilder((currentPosition+1)+"/"+(total));
        builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary))
                ,0,(String.valueOf(currentPosition+1)).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvEvaluateTitle.setText(builder);
    }

    @OnClick(R.id.tv_evaluate_submit)
    public void showDialog(){
        // If building the dialog throws, the activity is finished.
        try{
            showReturnDialog(false);
        }catch (Exception e){getActivity().finish();}
    }

    private void submitAnswer() {
        // With face auth on and no verification yet, submission waits for a verification round
        // trip.
        if (isFaceAuth && !faceVerified) {
            // Lets onActivityResult go on to submit after success instead of resuming the clock.
            isSubmitAnswerVerify = true;
            showVerifyDialog();
        } else {
            // The presenter's result arrives in showScore.
            mPresenter.submitAnswer(mAnswerList, verifyTime);
        }
    }

    public void showReturnDialog(final boolean isReturn) {
        // Keeps at most one confirm dialog, replacing any earlier one.
        if(mSubmitDialog != null){
            mSubmitDialog.dismiss();
            mSubmitDialog = null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluate_comfirm,null);
        String s;
        // Unanswered count is questions minus progress; with 10 questions and 7 answered, 3 is put
        // into the string resource.
        if (mList.size()-mProgressBottom.getProgress()==0) {
            s="你已经答完所有的题目，确认提交试卷吗？";
        } else {
            s = getResources().getString(R.string.dialog_evaluate_dialog,mList.size()-mProgressBottom.getProgress());
        }
        ((TextView) (view.findViewById(R.id.tv_evaluate_not_finish))).setText(isReturn?getResources().getString(R.string.dialog_evaluate_return_dialog):s);
        TextView jump2test = (TextView) view.findViewById(R.id.tv_jump2test);
        jump2test.setVisibility(isReturn?View.GONE:View.VISIBLE);
        jump2test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSubmitDialog.dismiss();
                onShowPopup();
            }
        });
        mSubmitDialog = DialogFactory.getAlertDialog(mContext)
                .setContentView(view)
                .setNoTitle(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm submits in submit mode; in return mode it leaves the exam
                        // without submitting.
                        if(!isReturn){
                            submitAnswer();
                        }else {
                            getActivity().finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mSubmitDialog.show();

    }

    private void showScoreDialog(int errorNum,int rightNum,float score,boolean isPassed){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_evaluate_dialog_score,null);
        TextView tvScore = (TextView)view.findViewById(R.id.tv_test_score);
        TextView tvMsg = (TextView)view.findViewById(R.id.tv_test_message);
        if(isPassed){
            tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvMsg.setText(getResources().getString(R.string.passed_exam));
        }else {
            tvScore.setTextColor(getResources().getColor(R.color.red));
            tvMsg.setText(getResources().getString(R.string.unpassed_exam));
        }
        SpannableStringBuilder scoreBuilder = SpannableStringBuilder.valueOf(score+"分");
        // Sizes only the last character, the unit after the number, at 20dp; a score of 85.0 gives
        // "85.0分".
        scoreBuilder.setSpan(new AbsoluteSizeSpan(20,true),scoreBuilder.length()-1,scoreBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView)(view.findViewById(R.id.tv_test_score))).setText(scoreBuilder);
        ((TextView)(view.findViewById(R.id.tv_test_content))).setText(String.format(getResources().getString(R.string.dialog_evaluate_dialog_score),rightNum,errorNum));
        // The close icon is hidden, so OK, which finishes the activity, is the only way out.
        view.findViewById(R.id.iv_test_dialong_close).setVisibility(View.GONE);
        mScoreDialog = DialogFactory.getAlertDialog(getActivity())
                .setContentView(view)
                .setNoTitle(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .create();
        mScoreDialog.show();
    }

    @Override
    public void showTestList(StartExamItem startExamItem) {
        final List<EvaluateTestItem> list = startExamItem.getExamList();
        // Chosen before the emptiness check; initRandomFaceVerify handles a null or empty list
        // itself.
        if(isFaceAuth)initRandomFaceVerify(list);
        paper = startExamItem.getPaper();
        // An empty paper shows the error dialog and stops setup.
        if(ListUtils.isEmpty(list)){
            showTestDenide();
            return;
        }
        // Every answer item carries this record id when it is sent.
        recordId = startExamItem.getRecord().getId();
        //初始化试卷信息以及提交答案
        mTvEvaluateName.setText(paper.getPaperName());
        mList = new ArrayList<>(list);
        mAnswerList = new ArrayList<>(mList.size());
        // Builds one answer per question in the same order, prefilled from each question's stored
        // user_answer.
        for(int i = 0;i<mList.size();i++){
            SubmitAnswerItem item = new SubmitAnswerItem();
            item.setRecord_id(recordId);
            item.setQuestion_id(mList.get(i).getId());
            item.setUser_answer(StringUtils.checkNotNull(mList.get(i).getUser_answer()));
            mAnswerList.add(item);
        }
        //进度条的最大值
        mProgressBottom.setMax(mList.size());
        // The pager, card states and timer setup wait for the list the presenter hands back here.
        mPresenter.recovery(mList, new Action1<List<EvaluateTestItem>>() {
            @Override
            public void call(List<EvaluateTestItem> evaluateTestItems) {
                mList = evaluateTestItems;
                mAdapter = new EvaluatePagerAdapter(mContext,mList);
                mAdapter.setOnSelectListener(EvaluateFragment.this);
                mViewPagerEvealuate.setAdapter(mAdapter);
                setTitle(mCurrentPosition,mList.size());
                mStateList = new ArrayList<>(mList.size());
                //初始化答题卡状态，如果是已经答过的题，就设置为已答
                for(int i = 0;i < mList.size();i++){
                    // A question counts as answered only with finish_status 1 and a non-empty
                    // answer; each one also advances progress.
                    if(mList.get(i).getFinish_status() == 1 && !TextUtils.isEmpty(mList.get(i).getUser_answer())){
                        mStateList.add(new EvaluateTestStateItem(true,false));
                        mProgressBottom.setProgress(++progress);
                    }else {
                        mStateList.add(new EvaluateTestStateItem());
                    }
                }
                // Highlights the page at mCurrentPosition, which is 0 at first, and seeds
                // mCurrentState.
                setWindowState();
                mWindowAdapter.setData(mStateList);

                // When startExam is 1, period_second decides: 0 offers to submit or leave, and any
                // other value replaces the remaining seconds.
                if (startExam == 1 ) {
                    if ( paper.getPeriod_second()==0){
                        DialogFactory.getWhiteTitleDialog(mContext,"提示","答题时间已过,是否提交已答试卷?")
                                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitAnswer();
                                    }
                                }).setNegativeButton("不提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActivity.finish();
                                dialog.dismiss();
                            }
                        }).create().show();
                    }else {
                        // The countdown is already running and picks up this value on its next
                        // tick.
                        TEST_TIME =paper.getPeriod_second() ;
                    }
                }
            }
        });
    }

    @Override
    public void showTestDenide() {
        // Closing the error finishes the activity, since there is nothing to answer.
        new CommonAlertDialog.Builder(getActivity())
                .setTitle("错误提示")
                .setMessage("试卷获取失败")
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showScore(ScoreItem item) {
        // The score item is not read; the result screen is opened for this record instead.
        goExamResult(recordId);
    }

    private void goExamResult(Long recordId){
        Intent intent = EvaluateResultActivity.getIntent(mContext);
        // The result screen reads the id under the key "recordId".
        intent.putExtra("recordId",recordId);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void showLoading() {
        // Created once and reused for every later loading phase.
        if(mLoadingDialog == null){
            mLoadingDialog = DialogFactory.getLoadingDialog(mContext);
        }
        mLoadingDialog.show();
    }

    @Override
    public void stopLoading() {
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the popup first so it does not outlive the view it is anchored to.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        super.onDestroyView();
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown; the verify counter exists only if verification was ever started.
        timeSubscription.unsubscribe();
        if (verifyTimeSubscription != null) {
            verifyTimeSubscription.unsubscribe();
        }
        mLoadingDialog = null;
    }
}
