/*
 * MVP contract for the work comment screen: the presenter loads comments, marks the task finished,
 * uploads files or URIs and submits replies, and the view receives pages of comments and the reply
 * outcome. The upload methods take either File lists or Uri lists, matching the two callbacks of
 * OnMyPluginSelectListener.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.net.Uri;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.io.File;
import java.util.List;

/**
 * 评论管理
 * (presenter 对 view 的操作)
 */
public interface WorkCommentContract {

    interface Presenter extends BasePresenter<WorkCommentContract.View>{

        void getCommentList(long taskId, Long userId, boolean fromLocal);

        void finishTask(Long userId, int isFinish, int projectId);

        /**
         * Any extra arguments are passed through as varargs after the request code and ids.
         */
        void uploadFiles(List<File> list, Long fileType, int requestCode, Long projectId, Long taskId, Object... params);

        void batchUploadAccessoryComment(List<Uri> uris, Long fileType, int projectId, Long taskId, Long commentUid);

        void uploadFileByUris(List<Uri> uris, Long fileType, int requestCode, Long projectId, Long taskId);

        void submitReply(WorkCommentRequestBody requestBody);

    }

    /**
     * 继承RefreshView, 增加评论列表显示与回复结果回调
     */
    interface View extends RefreshView {


        void showCommentList(List<WorkCommentItem> list, int page, boolean toEnd);

        void isSuccessReply(boolean isSuccess);
    }

}
