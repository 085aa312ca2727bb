/*
 * Contract between the offline training publish screen and its presenter. The fragment calls
 * publishTrain with the validated form values, and the presenter answers through onPublished with
 * a success flag and a message.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

import android.util.Pair;

import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.util.List;

public interface TrainPushOfflineContract {

    interface View extends BaseView {

        void onPublished(boolean isSucceed, String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {


        void publishTrain(String title, List<Pair<Long, String>> joinMans, LocationInfo addrLocationInfo, String addr2,
                          String content, List<TrainModuleItem> modules);
    }
}
