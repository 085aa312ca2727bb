/*
 * Loads the wrong-question list from the knowledge API and pushes it to the attached view. The
 * request is composed with the shared HTTP scheduler helper. Its subscription is registered with
 * the RxPresenter base, so it is tracked alongside the presenter's other subscriptions.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ErrorNotePresenter extends RxPresenter<ErrorNoteContract.View> implements ErrorNoteContract.Presenter {
    KnowledgeApi mApi;

    @Inject
    public ErrorNotePresenter(KnowledgeApi api) {
        mApi = api;
    }

    @Override
    public void getNoteList() {
        Subscription subscription = mApi.getWrongQutList()
                .compose(RxUtil.<List<ErrorNoteItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<ErrorNoteItem>>() {
                    @Override
                    public void onSuccess(List<ErrorNoteItem> errorNoteItems) {
                        mView.showList(errorNoteItems);

                    }
                });
        addSubscrebe(subscription);
    }
}
