/*
 * Runs the network work of an exam screen: loading the question set, submitting all answers for a
 * score, saving single answers as they are given, and restoring earlier answers into item models.
 * Each server call goes through EvaluationApi and RxUtil.rxHttpSchedulerHelper, then reports to
 * mView. Each resulting Subscription is registered with addSubscrebe from RxPresenter. mView must
 * be attached before these methods run, because every callback dereferences it.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class EvaluatePresenter extends RxPresenter<EvaluateContract.View> implements
        EvaluateContract.Presenter {

    EvaluationApi mApi;
    @Inject
    public EvaluatePresenter(EvaluationApi api) {
        this.mApi = api;
    }

    @Override
    public void getExamQuestion(Long plan_record_id,Long paper_id,int startExamType) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("planId", plan_record_id);
        if (paper_id != null && paper_id != 0){
            map.put("paperId", paper_id);
        }
        if(startExamType != 0){
            map.put("startExamType", startExamType);
        }
        Subscription getCode = mApi.getExamDetail(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<StartExamItem>() {
                    // On success the list is shown before loading stops. On failure loading stops
                    // and the denied state is shown instead.
                    @Override
                    public void onSuccess(StartExamItem startExamItem) {
                        mView.showTestList(startExamItem);
                        mView.stopLoading();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.stopLoading();
                        mView.showTestDenide();
                    }
                });
        addSubscrebe(getCode);
    }

    @Override
    public void submitAnswer(List<SubmitAnswerItem> answers, long verifyTime) {
        Map<String, Object> map = new HashMap<>();
        TypeToken<List<SubmitAnswerItem>> token = new TypeToken<List<SubmitAnswerItem>>() {};
        mView.showLoading();
        map.put("examRecord",new Gson().toJson(answers, token.getType()));
        map.put("consumeFace",verifyTime);
        Subscription mSubscribe = mApi.submitExamAnswer(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<ScoreItem>() {
                    @Override
                    public void onSuccess(ScoreItem scoreItem) {
                        mView.stopLoading();
                        mView.showScore(scoreItem);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // HttpResultSubscribe's own failure handling runs first; then loading
                        // stops and the error message is toasted.
                        super.onFailed(e);
                        mView.stopLoading();
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void submitCurrAnswer(long question_id,long record_id,String user_answer) {

        Subscription mSubscribe = mApi.submitCurrExamAnswer(question_id,record_id,user_answer)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult httpResult) {
                        // A response whose success flag is false shows a toast; a successful
                        // save is silent.
                        if(!httpResult.getSuccess())mView.showToast("保存记录失败.");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast("保存记录失败.");
                    }
                });
        addSubscrebe(mSubscribe);

    }

    /**
     * Restores answers in place. For each item whose finish_status is 1, user_answer is passed
     * through StringUtils.checkNotNull and stored as its answer; all other items are left
     * unchanged. Observable.from has no scheduler here, so the items are walked on the calling
     * thread. doOnCompleted then hands the same list to callBack, which also happens for an empty
     * list. Example: items with statuses 1 and 0, and user_answer "A" on the first, end with
     * answer "A" on the first item only.
     */
    public void recovery(List<EvaluateTestItem> mDatas,Action1<List<EvaluateTestItem>> callBack){
        Subscription mSubscribe = Observable.from(mDatas).doOnCompleted(new Action0() {
            @Override
            public void call() {
                callBack.call(mDatas);
            }
        }).subscribe(new Action1<EvaluateTestItem>() {
            @Override
            public void call(EvaluateTestItem evaluateTestItem) {
                if(evaluateTestItem.getFinish_status() == 1){
                    evaluateTestItem.setAnswer(StringUtils.checkNotNull(evaluateTestItem.getUser_answer()));
                }
            }
        });
        addSubscrebe(mSubscribe);
    }
}
