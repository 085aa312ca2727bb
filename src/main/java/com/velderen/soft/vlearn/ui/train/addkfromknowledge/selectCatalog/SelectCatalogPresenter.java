/*
 * Loads a library's catalog entries from TrainApi and delivers them to the attached view. The
 * request runs through RxUtil's scheduler helper, and its Subscription is handed to addSubscrebe
 * in the RxPresenter base.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SelectCatalogPresenter extends RxPresenter<SelectCatalogContract.View> implements SelectCatalogContract.Presenter {

    private TrainApi mApi;


    @Inject
    public SelectCatalogPresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getAllListContent(Long libId) {
        //获取所有目录数据
        Subscription sb = mApi.getFileList(libId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<CatalogFileItem>>() {
                    @Override
                    public void onSuccess(List<CatalogFileItem> catalogFileItems) {
                        // Only the success path is handled here; other outcomes are left to
                        // HttpResultSubscribe.
                        mView.showAllListContent(catalogFileItems);
                    }
                });
        addSubscrebe(sb);
    }

}
