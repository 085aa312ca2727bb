/*
 * Pairs the view and presenter for the offline station-training screen. The presenter loads the
 * training detail and chapter list by training id and user id, and submits a sign-on with a
 * position. The view gets each result back through its matching callback.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

/**
 * 契约类
 */


public interface StationTrainOfflineContract {

    interface View extends BaseView {


        void showTrainOfflineDetail(StationTrainDetailItem mDetail);

        void showTrainOfflineList(List<TrainDetailItem> mDetail);

        /**
         * b is true when the sign-on request succeeded.
         */
        void isSuccessSignOn(boolean b);
    }

    interface Presenter extends BasePresenter<View> {


        void getStationTrainOffline(Long id, Long userId);
        /**
         * lat and lon are the user's coordinates and id is the training id.
         */
        void setSignOn(double lat, double lon, Long id);
        void getTrainChapterList(Long id, Long userId);
    }
}
