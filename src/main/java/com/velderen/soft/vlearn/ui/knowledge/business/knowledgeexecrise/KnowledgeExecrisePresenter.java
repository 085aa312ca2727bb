/*
 * Loads exercise lists for the exercise fragment. getKnowledgeExecrise maps the mode label to one
 * of five KnowledgeApi calls, each given DEFAULT_PAGE_SIZE as its size argument. It runs the
 * request through RxUtil's HTTP scheduler helper and reports success or failure to the view
 * through setList, keeping the caller's isRefresh flag.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class KnowledgeExecrisePresenter extends RxPresenter<KnowledgeExecriseContract.View> implements KnowledgeExecriseContract.Presenter {
    KnowledgeApi mApi;
    private static final int DEFAULT_PAGE_SIZE = 10000;
    long mRequestPage = 1;
    long mPageCount = 10;

    @Inject
    public KnowledgeExecrisePresenter(KnowledgeApi api){
        mApi = api;
    }

    @Override
    public void getKnowledgeExecrise(long business_id,int type,Long attr_id,String new_ole, boolean isRefresh) {
        Observable<HttpResult<HttpPager<EvaluateTestItem>>> observable;
        // The labels must match the strings the fragment sends. Any label with no case here takes
        // the sequential list. new_ole must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (new_ole){
            case "顺序":
                observable = mApi.getKnowledgeExerixeList(business_id,type, attr_id,DEFAULT_PAGE_SIZE);
                break;
            case "随机":
                observable = mApi.getKnowledgeRandom(business_id, type, attr_id,DEFAULT_PAGE_SIZE);
                break;
            case "错题":
                observable = mApi.getKnowledgeExerixeError(business_id, type, attr_id,DEFAULT_PAGE_SIZE);
                break;
            case "已做题":
                observable = mApi.getKnowledgeExerixeFinish(business_id, type, attr_id,DEFAULT_PAGE_SIZE);
                break;
            case "未做题":
                observable = mApi.getKnowledgeExerixeUnFinish(business_id, type, attr_id,DEFAULT_PAGE_SIZE);
                break;
            default:
                observable = mApi.getKnowledgeExerixeList(business_id,type, attr_id,DEFAULT_PAGE_SIZE);
        }
        Subscription sb = observable
                .compose(RxUtil.<HttpResult<HttpPager<EvaluateTestItem>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<EvaluateTestItem>>>(mView,isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<EvaluateTestItem>> listHttpResult) {
                        // Passes the page's rows. setList shows the empty layout when a refresh
                        // brings a null or empty list.
                        mView.setList(listHttpResult.getResult().getList(),isRefresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Passing null with the caller's flag lets the view show its empty layout
                        // after a failed refresh. After a failed load-more, the list stays visible
                        // if rows are already shown.
                        mView.setList(null,isRefresh);
                        mView.showToast("获取不到练习");
                    }
});



        // Hands the subscription to the RxPresenter base through addSubscrebe.
        addSubscrebe(sb);
    }
}
