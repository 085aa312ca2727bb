/*
 * Pairs each presenter request with the view callback that gets its result: getPlanWorkDetail
 * feeds showPlanWorkList with the same status code, and getTopicDetail feeds showTopicDetail.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.List;

public interface WorkDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getPlanWorkDetail(Long projectId, int stutas);

        void getTopicDetail(Long id);

    }

    interface View extends BaseView {

        void showPlanWorkList(int status, List<WorkDetailItem> list);

        void showTopicDetail(MyWorkTopicItem data);
    }
}
