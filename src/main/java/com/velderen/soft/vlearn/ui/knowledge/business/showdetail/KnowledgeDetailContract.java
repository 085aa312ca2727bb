/*
 * MVP contract for the material detail screen: presenter requests for like, collect, status and
 * training-read, paired with view callbacks that update the toggles.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface KnowledgeDetailContract {
    interface Presenter extends BasePresenter<KnowledgeDetailContract.View> {

        void addMyMaterialLike(Long id);

        void setCollect(Long id);

        void getStatus(Long matrialId);

        void setTrainRead(Long chapterId, Long matrialId, Long topicId);

    }

    interface View extends BaseView {

        void isCollect(boolean isCollect);

        /**
         * Delivers the initial collect flag, like flag and like count in one call, the response to
         * getStatus.
         */
        void showStatus(boolean isCoolect, boolean isLike, int likeNum);

        void isLike(boolean isLike);
    }
}
