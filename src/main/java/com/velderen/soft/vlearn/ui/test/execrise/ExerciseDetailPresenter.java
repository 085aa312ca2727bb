/*
 * Loads the questions for an exercise detail screen from KnowledgeApi and sends favourite and
 * answer records back, reporting results to the attached view. getExerciseList shows a loading
 * dialog, picks an endpoint from prjRelType and, for other types, from the pracType label, and
 * dismisses the dialog on success or failure before handing any list to setList. Every request
 * goes through RxUtil.rxHttpSchedulerHelper, and its Subscription is passed to addSubscrebe on the
 * RxPresenter base. mView is used at once, so the view must be attached before any method is
 * called.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ExerciseDetailPresenter extends RxPresenter<ExerciseDetailContract.View> implements ExerciseDetailContract.Presenter{
    /**
     * Sent as the size argument to every paged endpoint in getExerciseList.
     */
    private static final int DEFAULT_PAGE_SIZE=10000;

    KnowledgeApi mApi;

    @Inject
    public ExerciseDetailPresenter(KnowledgeApi api){
        mApi=api;
    }

    /**
     * prjRelType 3 and 4 call endpoints that return a plain list. Any other value calls a paged
     * endpoint whose page is unwrapped with getList before reaching setList.
     */
    @Override
    public void getExerciseList(long prjId, int prjRelType, Long prjRelId, int currentPage, String pracType) {
        mView.showLoadingDialog(null);
        if (prjRelType==3){
            // Only prjId is sent in this branch.
            Subscription subscribe=mApi.getErrorQutList(prjId)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<HttpResult<List<EvaluateTestItem>>>() {
                        @Override
                        public void onSucceed(HttpResult<List<EvaluateTestItem>> listHttpResult) {
                            mView.dismissLoadingDialog();
                            mView.setList(listHttpResult.getResult());
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // On failure only the dialog is dismissed; setList is not called, so
                            // the view keeps whatever list it already shows.
                            mView.dismissLoadingDialog();
                        }
                    });
            addSubscrebe(subscribe);
        }else if (prjRelType==4) {
            // This call takes no arguments, so none of the method's parameters affect the request.
            Subscription subscribe=mApi.getQueryMyFavoriteList()
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<HttpResult<List<EvaluateTestItem>>>() {
                        @Override
                        public void onSucceed(HttpResult<List<EvaluateTestItem>> listHttpResult) {
                            mView.dismissLoadingDialog();
                            mView.setList(listHttpResult.getResult());
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mView.dismissLoadingDialog();
                        }
                    });
            addSubscrebe(subscribe);
        }else {
            Observable<HttpResult<HttpPager<EvaluateTestItem>>> observble;
            // The switch on a String compares with equals, and a null pracType throws
            // NullPointerException here.
            switch (pracType){
                case "随机":
                    observble = mApi.getKnowledgeRandom(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
                    break;
                case "顺序":
                    observble = mApi.getKnowledgeExerixeList(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
                    break;
                case "已做题":
                    observble = mApi.getKnowledgeExerixeFinish(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
                    break;
                case "未做题":
                    observble = mApi.getKnowledgeExerixeUnFinish(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
                    break;
                case "错题":
                    observble = mApi.getKnowledgeExerixeError(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
                    break;
                // Any unmatched label, for example an empty string, uses the same endpoint as the
                // 顺序 case.
                default:
                    observble = mApi.getKnowledgeExerixeList(prjId,
                            prjRelType, prjRelId, DEFAULT_PAGE_SIZE);
            }
            Subscription subscribe = observble
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<HttpResult<HttpPager<EvaluateTestItem>>>() {
                        @Override
                        public void onSucceed(HttpResult<HttpPager<EvaluateTestItem>> httpResult) {
                            mView.dismissLoadingDialog();
                            // A null page is forwarded as setList(null) rather than calling
                            // getList on it, so the view receives the empty case.
                            if (httpResult.getResult()==null){
                                mView.setList(null);
                                return;
                            }
                            mView.setList(httpResult.getResult().getList());
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mView.dismissLoadingDialog();
                        }
                    });

            addSubscrebe(subscribe);
        }

    }
    //添加习题到我的收藏
    @Override
    public void addMyFavorite(Long questionId) {

        // The second argument is always 2. The response is judged only by its message text:
        // exactly "收藏" reports true, and any other message reports false.
        Subscription subscribe=mApi.addMyFavorite(questionId, 2)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult s) {
                        if (s.getMsg().equals("收藏")){
                            mView.isCollectSuccess(true);

                        }else {

                          mView.isCollectSuccess(false);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscribe);

    }

    @Override
    public void addPract(int questionType, Long questionId, String userAnswer, String rightAnswer) {
        // KnowledgeApi.addPract receives rightAnswer before userAnswer, the reverse of this
        // method's parameter order.
        Subscription subscribe=mApi.addPract( questionType,  questionId,  rightAnswer,  userAnswer)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult s) {
                        // A toast appears only when the server message differs from "保存成功"; a
                        // matching message changes nothing on screen.
                        if (!s.getMsg().equals("保存成功")){
                            mView.showToast("保存失败！");
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscribe);

        }

}
