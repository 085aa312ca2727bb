/*
 * Drives a selection screen: it pages through exam staff records, and it fetches a map of counts
 * for a chosen category and turns that map into labelled rows for the view. Each request is built
 * from one of three injected API clients and passed through RxUtil's HTTP scheduler transformer.
 * The resulting Subscription is registered with the base presenter through addSubscrebe. The view
 * supplies the paging numbers and receives the results. The field all carries a label chosen in
 * getStaff into that call's success callback.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ArrangeTrainSelectPresenter extends RxPresenter<ArrangeTrainSelectContract.View> implements ArrangeTrainSelectContract.Presenter {

    private EvaluationApi mEvaluationApi;
    private WorkApi mWorkApi;
    private TrainApi mTrainApi;
    /**
     * Label for the first row of the work and train lists. getStaff sets it before sending the
     * request, and the callback reads it later, so it is shared state on this presenter and holds
     * the last value set.
     */
    private String all="";

    @Inject
    public ArrangeTrainSelectPresenter(EvaluationApi api,WorkApi workApi,TrainApi trainApi) {
        mEvaluationApi = api;
        mWorkApi=workApi;
        mTrainApi=trainApi;
    }

    @Override
    public void getExamHistory(final boolean isRefresh,int type,Long id) {
        // The view supplies both paging values. It is told whether this is a refresh and returns
        // the page number to request, and its page size is sent unchanged.
        int mRequestPage = mView.getNextPage(isRefresh);
        int mPageSize = mView.getPageSize();

        Subscription subscription = mEvaluationApi.getExamStaffList(mRequestPage,mPageSize,type,id)
                .compose(RxUtil.<HttpResult<HttpPager<ExamHistory>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<ExamHistory>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<ExamHistory>> response) {
                        mView.setHistoryListContent(response.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);

    }

    /**
     * type selects both the API and the row layout. 0 calls mWorkApi, 1 calls mTrainApi and 2
     * calls mEvaluationApi. The final type value is captured by the callback to build the matching
     * rows.
     */
    @Override
    public void getStaff(Long id,final int type) {
        Observable<HttpResult<HashMap<String,Integer>>> observable =null;
        // For 0 the first label comes from the work_all string resource, and for 1 it is a fixed
        // string. For 2 all is not set, because the callback uses its own first label.
        switch (type){
            case 0:
                all= ResourceUtils.getString(R.string.work_all);
                observable =mWorkApi.getWorkStaff(id);
                break;
            case 1:
                all= "全部培训";
                observable =mTrainApi.getTrainStaff(id);
                break;
            case 2:
                observable =mEvaluationApi.getExamStaff(id);
                break;
        }

        Subscription subscription = observable
                .compose(RxUtil.<HttpResult<HashMap<String,Integer>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<HashMap<String,Integer>>>() {
                    @Override
                    public void onSucceed(HttpResult<HashMap<String,Integer>> response) {
                        List<ArrangeTrainSelectItem> list=new ArrayList<>();
                        // Each branch reads the keys its API's map is expected to hold and adds
                        // rows in a fixed order. For example, type 0 gives five rows from all,
                        // noread, working, submitted and finished. A key missing from the map
                        // yields null from get.
                        if (type==2){
                            list.add(new ArrangeTrainSelectItem("全部考试",response.getResult().get("count")));
                            list.add(new ArrangeTrainSelectItem("已通过",response.getResult().get("passed")));
                            list.add(new ArrangeTrainSelectItem("未通过",response.getResult().get("un_passed")));
                        }else if (type==0){
                            list.add(new ArrangeTrainSelectItem(all,response.getResult().get("all")));
                            list.add(new ArrangeTrainSelectItem("待接收",response.getResult().get("noread")));
                            list.add(new ArrangeTrainSelectItem("进行中",response.getResult().get("working")));
                            list.add(new ArrangeTrainSelectItem("已提交",response.getResult().get("submitted")));
                            list.add(new ArrangeTrainSelectItem("已完成",response.getResult().get("finished")));
                        }else if (type==1){
                            list.add(new ArrangeTrainSelectItem(all,response.getResult().get("all")));
                            list.add(new ArrangeTrainSelectItem("已完成",response.getResult().get("completed")));
                            list.add(new ArrangeTrainSelectItem("待接收",response.getResult().get("noread")));
                            list.add(new ArrangeTrainSelectItem("进行中",response.getResult().get("ongoing")));
                            list.add(new ArrangeTrainSelectItem("正常考勤",response.getResult().get("attend_normal")));
                            list.add(new ArrangeTrainSelectItem("迟到",response.getResult().get("attend_late")));
                            list.add(new ArrangeTrainSelectItem("缺勤",response.getResult().get("attend_abs")));
                        }
                        // The view gets the rows in the order added: three for type 2, five for
                        // type 0 and seven for type 1.
                        mView.initDate(list);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }
}
