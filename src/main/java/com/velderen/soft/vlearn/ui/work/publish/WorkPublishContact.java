/*
 * The view and presenter contract for publishing a work. The presenter submits a title, ids, text
 * and either photo paths or uploaded URLs with attachments, and the view shows loading and the
 * result.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.util.List;

/**
 * <p>
 * 文 件 名 称: WorkPublishContact
 * 内 容 摘 要：我的作品-发布作品
 */
public interface WorkPublishContact {
    interface View extends BaseView {

        void showLoadingDialog(boolean appearFlag);

        /**
         * Reports whether the submission succeeded.
         */
        void isSuccess(boolean isSuccess);

        void sendContent(PublishWorkItem item);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Plain publish with locally selected photo paths; mTmpId is passed through unchanged.
         */
        void submitWork(String mTitle,Long[] ids, String content, List<String> mSelectPhotoPaths,String mTmpId);

        //带附件作品发布
        void submitWorkWithAccessory(String mTitle,Long[] ids, String content, List<String> migratedUrl,String mTmpId,List<FileData> fileDatas);
    }
}
