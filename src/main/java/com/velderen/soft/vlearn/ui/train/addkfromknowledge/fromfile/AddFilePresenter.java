/*
 * Loads the catalog for a library id through TrainApi and passes it to the view, showing a loading
 * dialog while the request runs.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AddFilePresenter extends RxPresenter<AddFileContract.View> implements AddFileContract.Presenter {

    TrainApi mApi;

    @Inject
    public AddFilePresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getFileList(Long id) {
        mView.showLoadingDialog(null);
        // rxHttpSchedulerHelper is applied to the request stream before subscribing; on success
        // the list goes to showData and then the dialog is closed.
        Subscription sb = mApi.getFileList(id)
                .compose(RxUtil.<List<CatalogFileItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<CatalogFileItem>>() {
                    @Override
                    public void onSuccess(List<CatalogFileItem> catalogFileItems) {
                        mView.showData(catalogFileItems);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and the dialog is
                        // closed on both success and error.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });

        // The subscription is handed to the base presenter rather than dropped here.
        addSubscrebe(sb);
    }
}
