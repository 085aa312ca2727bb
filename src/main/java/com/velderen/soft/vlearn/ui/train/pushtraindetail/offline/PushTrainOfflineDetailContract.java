/*
 * Defines the offline training detail screen as a view and presenter pair. The view shows the
 * header, the stage list, the attendance lists and a QR image path, and the presenter takes the
 * matching requests by id. getTrainPushList and showDetailList share a type code, and the fragment
 * maps that code to a tab.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;

import java.util.List;

public interface PushTrainOfflineDetailContract{

    interface View extends BaseView {
        void showDetail(StationTrainDetailItem item);

        void showDetailList(List<PushTrainOfflineDetailItem> list, int type);

        void showTrianStageList(List<TrainStageItem> list);

        void showTrainMatrix(String url);
    }

    interface Presenter extends BasePresenter <View>{


        void getTrainDetail(Long id);

        void getTrainPushList(Long chapterId, Long topicsId, int type);

        void getTrainStageList(Long trainPushId);

        void getTrainMatrix(Long trainPushId);

    }
}
