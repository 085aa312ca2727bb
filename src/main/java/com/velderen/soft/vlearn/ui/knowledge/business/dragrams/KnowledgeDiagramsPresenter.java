/*
 * Loads diagram data for an id and type through KnowledgeApi and passes the resulting list to the
 * attached view.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeFrameworkItem;

import java.util.List;

import javax.inject.Inject;

public class KnowledgeDiagramsPresenter extends RxPresenter<KnowledgeDiagramsContract.View> implements KnowledgeDiagramsContract.Presenter {
    
    KnowledgeApi mApi;

    @Inject
    public KnowledgeDiagramsPresenter(KnowledgeApi api) {
        this.mApi = api;
    }

    @Override
    public void getDiagramsDetail(int id, int type) {
        // The request stream goes through RxUtil.rxHttpSchedulerHelper and its subscription
        // through addSubscrebe from RxPresenter. Only onSuccess is overridden here, and it hands
        // the list to mView.showData unchanged, so an empty list reaches the view as is.
        addSubscrebe(mApi.getDiagramsDetail(id, type)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<KnowledgeFrameworkItem.FrameworkType>>() {
                    @Override
                    public void onSuccess(List<KnowledgeFrameworkItem.FrameworkType> frameworkTypes) {
                        mView.showData(frameworkTypes);
                    }

                }));
    }

}
