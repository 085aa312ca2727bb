/*
 * Pairs the presenter requests for a training's detail, start and chapter list with the view
 * callbacks that receive the detail item and the chapter list; the fragment implements View and
 * the presenter implements Presenter.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

public interface StationTrainDetailContract {
    interface Presenter extends BasePresenter<View> {

        void getTrainDetail(Long trainId, Long userId, int type);

        void startTrain(Long trainId);

        void getTrainChapterList(Long trainId, Long userId);
    }


    interface View extends BaseView {
        void showTrainDetail(StationTrainDetailItem item);

        void showTrainOfflineList(List<TrainDetailItem> list);
    }
}
