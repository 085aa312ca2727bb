/*
 * Loads skill data for the view through KnowledgeApi: each method builds an Rx request, applies
 * RxUtil's HTTP scheduler transform, forwards a successful result to the matching view method, and
 * registers the subscription with the base presenter. mView must be attached before a response
 * returns, since onSuccess calls it directly.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillInformationItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SkillEvaluatePresenter extends RxPresenter<SkillEvaluateContract.View> implements SkillEvaluateContract.Presenter {
    KnowledgeApi mApi;

    @Inject
    public SkillEvaluatePresenter(KnowledgeApi api) {
        mApi = api;
    }

    @Override
    public void getQueryInformationList() {
        Subscription subscription = mApi.getQueryInformationList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<SkillInformationItem>>() {
                    @Override
                    public void onSuccess(List<SkillInformationItem> data) {
                        // Only the success path is handled here; other outcomes are left to
                        // HttpResultSubscribe.
                        mView.showInforMationList(data);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getSkillDetail(int id) {
        // The id is the skill id taken from the list entry of the selected tab.
        Subscription subscription = mApi.getKnowledgeDetail(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<KnowledgeItem>() {
                    @Override
                    public void onSuccess(KnowledgeItem data) {
                        mView.showSKillDetail(data);
                    }
                });
        addSubscrebe(subscription);
    }
}
