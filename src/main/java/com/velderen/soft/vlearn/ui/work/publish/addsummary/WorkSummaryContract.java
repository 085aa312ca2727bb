/*
 * Pairs the summary screen's presenter and view: the presenter takes picked or recorded
 * attachments and deletions, and after each change the view gets the whole updated attachment list
 * back through showData.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.net.Uri;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;

import java.util.List;

public interface WorkSummaryContract {

    interface Presenter extends BasePresenter<View> {
        void addImages(List<ImageItem> intentFileLists);

        void addCamera(Uri uri);

        void addVideo(Uri uri);

        void addAudio(Uri uri, long time);

        void addFile(List<FileData> intentFileLists);

        void deleteFile(FileData... fileDatas);
    }

    interface View extends BaseView {

        void showData(List<FileData> fileDatas);
    }

}
