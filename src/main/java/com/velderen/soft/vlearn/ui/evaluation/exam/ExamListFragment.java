/*
 * Shows the user's exams in a pull-to-refresh, load-more list and routes a tapped exam to the exam
 * screen. goExam checks availability, face enrolment and remaining attempts. It then either starts
 * EvaluateActivity with the single paper or asks the presenter for a random paper or for the paper
 * list, and the presenter answers through showRandomExamPaper or showExaminationPaper, which open
 * dialogs before starting the exam. mCurrExamBean carries the tapped exam across these
 * asynchronous steps and across the face-registration round trip in onActivityResult. The list
 * reloads from the first page on setup, on pull and on every resume.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;
import com.velderen.soft.vlearn.adapter.SingleCheckableAdapter;
import com.velderen.soft.vlearn.api.evaluation.ExaminationPaperBean;
import com.velderen.soft.vlearn.api.evaluation.MyExamBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateActivity;

import java.util.List;

/**
 * 考试列表
 */
public class ExamListFragment extends MVPListFragment<ExamListPresenter> implements ExamListContract.View {

    /**
     * Used for every EvaluateActivity launch. No result for this code is handled here; the reload
     * in onResume refreshes the list when the user returns.
     */
    private static final int REQUEST_CODE_EXAM = 273;//考试请求码
    /**
     * A RESULT_OK for this code makes onActivityResult run goExam again on mCurrExamBean.
     */
    public static final int REQUEST_CODE_VERIFY_FACE = 121;//人脸认证请求码

    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;

    SingleRecycleAdapter<MyExamBean> mAdapter;

    /**
     * Assigned in goExam only after the authority and not-started checks pass, and before any
     * dialog or presenter call. It stays on the last such exam and is read by both presenter
     * callbacks, showRandomDialog's caller and onActivityResult.
     */
    public MyExamBean mCurrExamBean;//当前考试的实体类(人脸认证后继续考试需要用到)

    public static ExamListFragment newInstance() {
        Bundle args = new Bundle();
        ExamListFragment fragment = new ExamListFragment();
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
        return R.layout.include_swipe_recycleview;
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        mPresenter.getListContent(true);
    }

    /**
     * The adapter has to exist before the first page is requested, because setListContent writes
     * straight into mAdapter.
     */
    private void initRecycleView() {
        mAdapter = new SingleRecycleAdapter<MyExamBean>(mContext, R.layout.item_exam) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final MyExamBean item) {
                viewHolder.getTextView(R.id.tv_exam_title).setText(item.getName());
                // Missing attempt counts are given 0L as the fallback. The label shows total minus
                // used: exam_times 3 and exam_number 1 give "2次".
                Long totalExamTime = Preconditions.checkNotNull(item.getExam_times(),0L);
                Long alreadyExamTime = Preconditions.checkNotNull(item.getExam_number(),0L);
                SpannableStringBuilder spSb = SpannableStringBuilder.valueOf("" + (totalExamTime-alreadyExamTime) + "次");
                // The span covers only the last character, the trailing 次, and sets it to 11sp;
                // for "2次" it spans indices 1 to 2.
                spSb.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(ExamListFragment.this.mContext, 11)), spSb.length() - 1, spSb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.getTextView(R.id.tv_exam_state).setText(spSb);
                // Both bounds are formatted from millisecond timestamps with the same
                // minute-precision pattern and then filled into the exam_time string.
                String startTime = TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd HH:mm");
                String endTime = TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm");
                viewHolder.getTextView(R.id.tv_exam_time).setText(ResourceUtils.getString(R.string.exam_time, startTime, endTime));
                viewHolder.getTextView(R.id.tv_exam_duration).setText(ResourceUtils.getString(R.string.exam_duration, item.getPeriod()));
                // A missing staff_num is shown as 0.
                viewHolder.getTextView(R.id.tv_pass_count).setText(ResourceUtils.getString(R.string.already_exam, Preconditions.checkNotNull(item.getStaff_num(),0)));
                // The listener is set again on every bind, so a reused row opens the exam
                // currently bound to it.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goExam(item);
                    }
                });
            }
        };
        mScrollSwipeView.setAdapter(mAdapter);
        // Pulling down requests the first page again (isRefresh true), and reaching the end
        // requests the next page (false).
        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

            @Override
            public void onRefresh() {
                mPresenter.getListContent(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getListContent(false);
            }
        });
        mScrollSwipeView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        bindSwipeRecycleView(mScrollSwipeView);
    }

    /**
     * A refresh replaces the adapter's rows, while a load-more appends the new page after the rows
     * already shown.
     */
    @Override
    public void setListContent(List<MyExamBean> list, boolean isRefresh) {
        if(isRefresh){
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * The presenter callback carries only paper data, so the exam itself comes from mCurrExamBean,
     * set when the row was tapped.
     */
    @Override
    public void showExaminationPaper(ExaminationPaperBean examinationPaperBean) {
        showExaminationDialog(getContext(),examinationPaperBean,mCurrExamBean);
    }

    @Override
    public void showRandomExamPaper(ExaminationPaperBean.ResultBean resultBean) {
        showRandomDialog(resultBean, mCurrExamBean);
    }

    /**
     * 随机考试弹框
     *
     * @param resultBean
     */
    public void showRandomDialog(ExaminationPaperBean.ResultBean resultBean,MyExamBean myExamBean) {

        // Maps the paper's record_type to the mode passed to EvaluateActivity: record_type 1 gives
        // 1, and any other value gives 2. The mode is consulted only for an exam whose exam_flag
        // is 2, the case the code reports as ended.
        int startExam = resultBean.getRecord_type() != 1 ? 2 : 1;
        //考试已结束时只能提交上次的记录
        if (myExamBean.getExam_flag() != null && myExamBean.getExam_flag() == 2) {
            // For an ended exam, mode 2 only shows a toast, while mode 1 offers to submit the
            // earlier attempt through showContinue.
            if(startExam==2){
                ToastUtil.showToast("考试已结束");
            }else {
                // -1 means no paper was chosen. showContinue reads the position only when
                // it is not -1 and exam_mode is not 0.
                showContinue(myExamBean,-1);
            }
        } else {
            // Outside the ended case the exam always starts in mode 1 with no paper id and the
            // exam's own id, whatever startExam was; is_face_auth equal to 1 becomes the boolean
            // face flag.
            startActivityForResult(com.velderen.soft.vlearn.ui.test.evaluate.EvaluateActivity.getIntent(getContext(), null, myExamBean.getId(), myExamBean.getPeriod(), 1,myExamBean.getIs_face_auth() == 1), REQUEST_CODE_EXAM);
        }
    }

    /**
     * 进入考试
     * @param myExamBean
     */
    private void goExam(MyExamBean myExamBean) {
        // The checks run in a fixed order. authority_type 2 stops with a computer-only message,
        // exam_flag 0 stops with a not-started message, and only after both checks is the exam
        // remembered.
        if (myExamBean.getAuthority_type() == 2) {
            ToastUtil.showToast("只能在电脑端考试!");
        } else if (myExamBean.getExam_flag() != null && myExamBean.getExam_flag() == 0) {
            ToastUtil.showToast("考试未开始");
        } else {
            mCurrExamBean = myExamBean;
            //判断是否需要验证人脸
            if(myExamBean.getIs_face_auth()==1 && UserLoginManager.getInstance().getCurrentLoginUser().getIs_face_entry()==0){
                // The exam demands face auth but the user has no face entered (is_face_entry 0),
                // so registration is offered. On RESULT_OK, onActivityResult calls goExam again
                // and every check repeats; Cancel only closes the dialog.
                DialogFactory.getAlertDialog(getActivity())
                        .setTitle("提示")
                        .setMessage("本次考试需要人脸识别，您尚未设置人脸，是否前去设置？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = VerifyFaceActivity.newInstance(getActivity(), VerifyFaceActivity.TYPE_REGISTER, null);
                                startActivityForResult(intent, REQUEST_CODE_VERIFY_FACE);
                            }
                        })
                        .create().show();
                // Nothing starts on this path; the flow continues only through the registration
                // result.
                return;
            }
            // Remaining attempts are total minus used, with missing counts read as 0. For example,
            // exam_times 2 and exam_number 2 give 0, so the "already taken" dialog appears and no
            // exam starts.
            Long alreadyExamTimes = Preconditions.checkNotNull(myExamBean.getExam_number(),0L);
            Long allExamTimes = Preconditions.checkNotNull(myExamBean.getExam_times(),0L);
            Long canExamTime = allExamTimes - alreadyExamTimes;
            if(canExamTime <= 0) {
                CommonAlertDialog dialog = DialogFactory.getWhiteTitleDialog(getActivity(), "提示", "已经考过试了")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                return;
            }
            // With no papers or exam_mode 0, a random paper is requested. Exactly one paper starts
            // directly in mode 0. Two or more papers are fetched so the user can choose one.
            if (ListUtils.isEmpty(myExamBean.getPaperList()) || myExamBean.getExam_mode() == 0) {
                //随机考试模式:获取随机试卷
                mPresenter.getRandomExamPaper(myExamBean.getId());
            } else if (myExamBean.getPaperList().size() == 1) {
                // On this single-paper path an ended exam only shows the toast; no earlier attempt
                // is offered for submission.
                if (myExamBean.getExam_flag() != null && myExamBean.getExam_flag() == 2) {
                    ToastUtil.showToast("考试已结束");
                } else {
                    startActivityForResult(EvaluateActivity.getIntent(getActivity(), myExamBean.getPaperList().get(0).getPaper_id(),
                            myExamBean.getPaperList().get(0).getPlan_id(), myExamBean.getPeriod(),
                            0, myExamBean.getIs_face_auth() == 1), REQUEST_CODE_EXAM);
                }
            } else {
                //获取试卷列表
                mPresenter.getExaminationPaper(myExamBean.getId());
            }
        }
    }

    /**
     * 固定考试模式,多个的时候需要选择试卷
     */
    public void showExaminationDialog(final Context context, ExaminationPaperBean examinationPaperBean, final MyExamBean myExamBean) {
        // A missing or empty result ends with a toast, and no dialog is built.
        final List<ExaminationPaperBean.ResultBean> result = examinationPaperBean.getResult();
        if (result == null || result.size() == 0) {
            showToast("未找到相关试卷");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_exam, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcv_exam_page);
        // onItemClick adds no behaviour, so the chosen row is read later from the adapter's
        // getSelectedPosition.
        final SingleCheckableAdapter<ExaminationPaperBean.ResultBean> adapter = new SingleCheckableAdapter<ExaminationPaperBean.ResultBean>(context, R.layout.item_checkable_text2) {
            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<ExaminationPaperBean.ResultBean> item) {


            }

            @Override
            public void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<ExaminationPaperBean.ResultBean> item) {
                viewHolder.getTextView(R.id.tv_left).setText(item.getItem().getPaper_name());
                if (item.getChecked()) {
                    viewHolder.getImageView(R.id.iv_selected_icon).setImageResource(R.mipmap.bg_checkbox_blue_pressed);
                } else {
                    viewHolder.getImageView(R.id.iv_selected_icon).setImageResource(R.mipmap.bg_checkbox_blue);
                }
                //获取到记录
                if (item.getItem().getRecord_type() == 1&&currentSelectedPosition == -1) {
                    // The first bound paper whose record_type is 1 is drawn as checked and its
                    // position stored in currentSelectedPosition. Later binds see a value other
                    // than -1, so no other row is marked this way.
                    viewHolder.getImageView(R.id.iv_selected_icon).setImageResource(R.mipmap.bg_checkbox_blue_pressed);
                    currentSelectedPosition = viewHolder.getAdapterPosition();
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context));
        recyclerView.setAdapter(adapter);
        // The results are handed over after the adapter is attached, and each one reaches
        // onBindData as a CheckableItem.
        adapter.setCheckableData(result);
        CommonAlertDialog dialog = DialogFactory.getAlertDialog(context)
                .setTitle("请选择试卷")
                .setContentView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no selection (-1) the dialog just closes.
                        int position = adapter.getSelectedPosition();
                        if (position == -1) {
                            dialog.dismiss();
                        } else {
                            // The mode comes from the chosen row's record_type, as in
                            // showRandomDialog. The same position then indexes
                            // myExamBean.getPaperList(), so the presenter's paper list and the
                            // exam's own list must line up index for index.
                            int startExam = result.get(position).getRecord_type() != 1 ? 2 : 1;
                            if (myExamBean.getExam_flag() != null && myExamBean.getExam_flag() == 2) {
                                if(startExam==2){
                                    ToastUtil.showToast("考试已结束");
                                }else {
                                    showContinue(myExamBean,position);
                                }
                            } else {
                                // For an exam that has not ended, the chosen paper starts in the
                                // mode computed above, 1 or 2.
                                startActivityForResult(EvaluateActivity.getIntent(context, myExamBean.getPaperList().get(position).getPaper_id(),
                                        myExamBean.getPaperList().get(position).getPlan_id(), myExamBean.getPeriod(),
                                        startExam, myExamBean.getIs_face_auth() == 1), REQUEST_CODE_EXAM);
                            }
                        }

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Restarts in mode 1 so the previous attempt can be submitted. When exam_mode is 0 or
     * selectedPosition is -1, the paper is not chosen by position. Otherwise selectedPosition must be a valid index into
     * getPaperList.
     */
    public void showContinue(final MyExamBean myExamBean,final int selectedPosition) {
        DialogFactory.getAlertDialog(getContext())
                .setTitle("提示").setMessage("考试已经结束,可提交上次考试试卷")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Integer exam_mode = myExamBean.getExam_mode();
                        // Example: with exam_mode 0 or position -1, the exam's id goes where a
                        // plan id would, with no paper id, as in showRandomDialog. A fixed-mode
                        // exam at position 1 passes the second paper's paper_id and plan_id.
                        if (exam_mode==0 || selectedPosition == -1) {
                            startActivityForResult(EvaluateActivity.getIntent(getContext(), null,
                                    myExamBean.getId(), myExamBean.getPeriod(), 1,
                                    myExamBean.getIs_face_auth() == 1), REQUEST_CODE_EXAM);
                        } else {
                            // These ids come from the exam's own paper list, not from the
                            // presenter's result list.
                            Long pagerId = myExamBean.getPaperList().get(selectedPosition).getPaper_id();
                            Long planId = myExamBean.getPaperList().get(selectedPosition).getPlan_id();
                            int period = myExamBean.getPeriod();
                            startActivityForResult(EvaluateActivity.getIntent(getContext(), pagerId,
                                    planId, period, 1, myExamBean.getIs_face_auth() == 1), REQUEST_CODE_EXAM);
                        }
                    }
                })
                .create().show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, which also refreshes the remaining-attempt labels
        // after EvaluateActivity returns. A NullPointerException raised during this call is logged
        // rather than thrown.
        try {
            mPresenter.getListContent(true);
        }catch (NullPointerException e){
            Logger.d(getClass().getSimpleName(),"数据刷新异常");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful face registration resumes the flow; every other request code and
        // result stops after the base-class call.
        if(requestCode == REQUEST_CODE_VERIFY_FACE && resultCode == Activity.RESULT_OK){
            goExam(mCurrExamBean);
        }
    }
}
