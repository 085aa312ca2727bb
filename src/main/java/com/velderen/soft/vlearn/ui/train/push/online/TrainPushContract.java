package com.velderen.soft.vlearn.ui.train.push.online;

import android.util.Pair;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.util.List;

/**
 * Screen contract for publishing an online training: the presenter builds the request and uploads
 * the cover image, and the view gets the results.
 */
public interface TrainPushContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * 发布课程
         * @param name
         * @param imageUrl
         * @param chooseUsers
         * @param endTime
         * @param description
         * @param list
         * @param coverImg
         */
        void publishTrain(String name, String imageUrl,List<Pair<Long, String>> chooseUsers,
                          String endTime, String description, List<TrainModuleItem> list,
                          String coverImg);


        /**
         * 上传图片
         * @param imagePath
         */
        void uploadImg(String imagePath);
    }

    public interface View extends BaseView {
        /**
         * 发布课程
         * @param isSuccess
         * @param msg
         */
        void onPublished(boolean isSuccess, String msg);


        /**
         * Gets the image path returned after an uploadImg upload succeeds. It is never called when
         * the upload fails.
         */
        void isSuccess(String path);
    }
}
