/*
 * Loads the skill evaluation list for an id through KnowledgeApi and passes it to the view, with a
 * loading dialog shown during the request. RxUtil's scheduler helper is composed onto the call,
 * and HttpResultSubscribe reports the outcome as onSuccess or onFailed.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateProgressItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SkillDetailPresenter extends RxPresenter<SkillDetailContract.View>
        implements SkillDetailContract.Presenter {
   /**
    * Set once by the injected constructor and used by each getSkillList call.
    */
   KnowledgeApi mApi;

    @Inject
    public SkillDetailPresenter(KnowledgeApi api) {
        mApi=api;
    }


    @Override
    public void getSkillList(int id) {
        // The dialog is dismissed in onSuccess after the data is shown, and in onFailed when the
        // request fails or the server refuses it.
        mView.showLoadingDialog(null);
        Subscription s = mApi.getSkillAssessment(id).compose(RxUtil.<List<SkillEvaluateProgressItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<SkillEvaluateProgressItem>>() {
                    @Override
                    public void onSuccess(List<SkillEvaluateProgressItem> data) {
                        // The list is passed on unchanged; the view decides between the chart and
                        // the empty layout.
                        mView.showData(data);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.dismissLoadingDialog();
                    }
                });
        // The subscription is kept by passing it to the inherited addSubscrebe rather than
        // dropping it.
        addSubscrebe(s);
    }
}
