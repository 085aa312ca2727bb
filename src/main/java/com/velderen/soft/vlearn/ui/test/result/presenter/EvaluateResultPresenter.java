/*
 * Fetches an exam result, adds a favourite and checks favourite status through the two injected
 * APIs. Each request runs through the RxUtil scheduler helper and is subscribed with an
 * HttpSubscribe. Its success and failure callbacks pass a success flag, a message and any payload
 * to mView, which comes from RxPresenter. Each subscription is then handed to addSubscrebe on the
 * base class.
 */
package com.velderen.soft.vlearn.ui.test.result.presenter;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.ExamResultBean;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.test.result.contract.EvaluateResultContract;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class EvaluateResultPresenter extends RxPresenter<EvaluateResultContract.View> implements EvaluateResultContract.Presenter {

    EvaluationApi mEvaluationApi;
    KnowledgeApi mKnowledgeApi;

    @Inject
    public EvaluateResultPresenter(EvaluationApi evaluationApi, KnowledgeApi knowledgeApi) {
        mEvaluationApi = evaluationApi;
        mKnowledgeApi = knowledgeApi;
    }

    @Override
    public void lookExamResult(Long evalId, Integer type) {
        // The dialog is shown before the request and dismissed in both callbacks, so it closes on
        // success and on failure. The two favourite calls show no dialog.
        mView.showLoadingDialog("");
        Subscription subscribe = mEvaluationApi.lookExamResult(evalId, type).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<ExamResultBean>>() {
                    @Override
                    public void onSucceed(HttpResult<ExamResultBean> response) {
                        mView.dismissLoadingDialog();
                        mView.setExamResult(true, "", response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                        // On failure the result argument is null, so setExamResult must accept a
                        // null bean when the flag is false.
                        mView.setExamResult(false, e.getMessage(), null);
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void addMyFavorite(Long kid, Integer type) {
        Subscription subscribe = mKnowledgeApi.addMyFavorite(kid, type).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.setMyFavorite(true, response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike the other two methods, failure reports a fixed message instead of
                        // the exception's text.
                        mView.setMyFavorite(false, "收藏失败");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void isMyFavorite(Long kid, Integer type) {
        Subscription subscribe = mKnowledgeApi.isMyFavorite(kid, type).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        //获取收藏成功
                        Gson gson = new Gson();
                        // The result object is turned into text with toString and parsed by Gson
                        // into an untyped Map, so the lookup below depends on that text being JSON
                        // that holds an isFavorite key.
                        Map map = gson.fromJson(response.getResult().toString(), Map.class);
                        // A missing key gives null, and unboxing it to boolean throws
                        // NullPointerException inside onSucceed.
                        boolean isFav = (boolean) map.get("isFavorite");
                        mView.setIsMyFavorite(true, response.getMsg(), isFav);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure always reports the item as not a favourite.
                        mView.setIsMyFavorite(false, e.getMessage(), false);
                    }
                });
        addSubscrebe(subscribe);
    }


}
