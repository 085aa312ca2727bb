/*
 * Defines the two sides of the pushed-training detail screen: the presenter fetches a training's
 * detail and its per-status push list, and the view renders each result.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;

import java.util.List;

public interface PushTrainDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getTrainDetail(Long id);
        /**
         * The status passed here comes back unchanged as the second argument of showDetailList.
         */
        void getTrainPushList(Long id, int status);
    }

    interface View extends BaseView {
        void showDetail(StationTrainDetailItem item);
        void showDetailList(List<TrainPushDetailItem> List, int status);
    }
}
