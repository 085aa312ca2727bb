/*
 * Shows a loading dialog when the HTTP request starts and dismisses it when it completes, on
 * whichever of a fragment or a view was passed to the constructor. The rest of the subscriber
 * behaviour, including result handling, comes from HttpSubscribe and the concrete subclass.
 */
package com.velderen.soft.vlearn.common.base.http;

import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public abstract class LoadingHttpSubscribe<T> extends HttpSubscribe<T> {
    private BaseFragment mFragment;
    private BaseView mView;
    /**
     * Stays null under the single-argument view constructor, so showLoadingDialog then receives
     * null as its message.
     */
    private String mMessage = null;

    public LoadingHttpSubscribe(BaseFragment fragment, String message) {
        mFragment = fragment;
        mMessage = message;
    }

    public LoadingHttpSubscribe(BaseView view) {
        mView = view;
    }

    public LoadingHttpSubscribe(BaseView view, String message) {
        mView = view;
        mMessage = message;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only one of the two targets is ever set by the constructors, but both are checked so
        // either kind of host works.
        if (mView != null){
            mView.showLoadingDialog(mMessage);
        }
        if (mFragment != null){
            mFragment.showLoadingDialog(mMessage);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mView != null)
            mView.dismissLoadingDialog();
        if (mFragment != null)
            mFragment.dismissLoadingDialog();
    }

}
