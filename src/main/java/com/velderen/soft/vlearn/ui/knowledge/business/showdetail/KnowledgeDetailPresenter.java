/*
 * Sends the detail screen's requests to KnowledgeApi and reports the results to the attached view.
 * Each method builds one request, applies RxUtil.rxHttpSchedulerHelper(), subscribes, and
 * registers the Subscription through RxPresenter's addSubscrebe(). Replies go to mView: the
 * collect and like outcomes are decided by comparing the response message with a fixed text, the
 * status fills showStatus(), and the reading record's message is shown as a toast. The onFailed
 * handlers are empty, so a failed request leaves the view as it was.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

import rx.Subscription;

public class KnowledgeDetailPresenter extends RxPresenter<KnowledgeDetailContract.View>
        implements KnowledgeDetailContract.Presenter {
    KnowledgeApi mApi;

    @Inject
    public KnowledgeDetailPresenter(KnowledgeApi api) {
        this.mApi = api;
    }

    @Override
    public void setCollect(Long id) {
        Subscription subscription = mApi.addMyFavorite(id, 1)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Only a message equal to the fixed collect text counts as collected; any
                        // other message is reported as not collected. A null message would throw
                        // here.
                        if (response.getMsg().equals("收藏")) {
                            mView.isCollect(true);
                        } else {
                            mView.isCollect(false);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void setTrainRead(Long chapterId, Long materialId, Long topicsId) {
        Subscription subscription = mApi.setTrainRead(chapterId,materialId,topicsId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // The server's message is shown as it is; nothing else in the view
                        // changes.
                        mView.showToast(response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getStatus(Long id) {
        Subscription subscription = mApi.getMaterialStatus(id).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<FileStatusItem>() {
                    @Override
                    public void onSuccess(FileStatusItem fileStatusItem) {
                        // Sends all three status values in one call, which also resets the
                        // fragment's local like count.
                        mView.showStatus(fileStatusItem.getIsCollect(), fileStatusItem.getIsLike(), fileStatusItem.getLikeNum());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void addMyMaterialLike(Long id) {
        Subscription subscription = mApi.addMyMaterialLike(id).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Any message other than the fixed like text is reported as isLike(false),
                        // and the fragment then lowers its shown count by one.
                        if (response.getMsg().equals("赞同")) {
                            mView.isLike(true);
                        } else {
                            mView.isLike(false);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }
}
