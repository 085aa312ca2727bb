/*
 * Pairs the employee detail view with its presenter. The presenter loads chapter items for a given
 * train and user, choosing online or offline by a flag, and the view shows the resulting list.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

public interface TrainEmployeeDetailContract {
    interface View extends BaseView{
        void showTrainOfflineList(List<TrainDetailItem> data);
    }

    interface Presenter extends BasePresenter<View>{
        void getTrainChapterList(Long trainId,Long userId,boolean isOffline);
    }
}
