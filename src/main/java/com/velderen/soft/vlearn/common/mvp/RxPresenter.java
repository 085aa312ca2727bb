/*
 * Presenter base that holds the attached view and collects subscriptions in a lazily created
 * composite. detachView drops the view and clears the composite, which stays reusable for a later
 * attach.
 */
package com.velderen.soft.vlearn.common.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理 View 与 Rx 订阅的 Presenter 基类, detachView 时取消全部订阅
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // mView is null after this, so any callback that still runs must check it before use.
        mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }
}
