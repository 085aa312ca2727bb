/*
 * Drives the work-comment screen: it loads paged replies, posts replies, marks a task finished,
 * and uploads attachments that are then posted as a reply. Each network call is composed with an
 * RxUtil scheduler helper, and its Subscription is registered with addSubscrebe. Both upload paths
 * share mAllUploadSize as a countdown of pending uploads and mUploaddedFiles as the collected file
 * descriptors. uploadFiles submits one reply carrying every file once its countdown reaches zero.
 * batchUploadAccessoryComment submits a separate reply after each successful upload.
 * uploadFileByUris converts Uris to Files and hands them to uploadFiles.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.upload.ImageUploadItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.api.work.WorkFileTypeEnum;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action0;

public class WorkCommentPresenter extends RxPresenter<WorkCommentContract.View> implements WorkCommentContract.Presenter {

    WorkApi mApi;
    UploadApi mUploadApi;
    /**
     * Page size for reply list requests: 0x20, so each page asks for 32 replies.
     */
    private static final int COMMENTS_LINES_TO_SHOW = 0x20;
    /**
     * Countdown of uploads still pending in the current batch. It is set to the batch size before
     * any request starts, is decremented in the upload callbacks, and reaching zero marks the
     * batch as complete.
     */
    private volatile int mAllUploadSize = 0;
    /**
     * Descriptors built from successful uploads. This list is reused across calls and is handed as
     * is to the request body built by submitReply's callers.
     */
    private List<WorkCommentRequestBody.FilesJson> mUploaddedFiles=new ArrayList<>();

    @Inject
    public WorkCommentPresenter(WorkApi Api,
                                UploadApi uploadApi){
        mApi = Api;
        mUploadApi = uploadApi;
    }

    @Override
    public void getCommentList(long taskId, Long userId,boolean isRefresh) {
        // The view decides the offset, using isRefresh to pick between the first page and the next
        // one.
        int offset= mView.getNextPage(isRefresh);
        Subscription s = mApi.getReplyList(taskId,userId,offset, COMMENTS_LINES_TO_SHOW).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new RefreshSubscribe<HttpResult<HttpPager<WorkCommentItem>>>(mView,isRefresh){
            @Override
            public void onSucceed(HttpResult<HttpPager<WorkCommentItem>> result) {
                // The view receives this page's items plus the server's total count, and uses
                // isRefresh to replace or append.
                mView.showCommentList(result.getResult().getList(),result.getResult().getTotal(),isRefresh);
            }
        });
        addSubscrebe(s);
    }

    @Override
    public void submitReply(WorkCommentRequestBody workCommentDetail) {
        Gson gson = new Gson();
        // Serialized only for the log line below. The request itself sends each field as a
        // separate argument.
        String name = gson.toJson(workCommentDetail);
        Log.i("okhttp", "submitReply: "+name);
        Subscription sb = mApi.requestReply(
                workCommentDetail.getFilesJson(),
                workCommentDetail.getProjectId(),
                workCommentDetail.getReplyContent(),
                workCommentDetail.getReplyType(),
                workCommentDetail.getTaskId(),
                workCommentDetail.getUserId())
                .compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult result) {
                        // Forwards the server's success flag, so a request that completes but is
                        // reported unsuccessful still reaches the view as false.
                        mView.isSuccessReply(result.getSuccess());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast("评论失败");
                        Logger.e(WorkCommentPresenter.class.getSimpleName(),e.getMessage());
                    }
                });
        addSubscrebe(sb);
    }
    /**
     * 完成任务。
     */
    @Override
    public void finishTask(Long projectId,int status, int taskId) {
        // Both callbacks are empty, so neither the outcome nor an error reaches the view.
        Subscription subscrebe = mApi.finishTask(projectId,status,taskId).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new HttpSubscribe<HttpResult>() {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSucceed(HttpResult httpResult) {

            }
        });
        addSubscrebe(subscrebe);
    }

    @Override
    public void uploadFileByUris(List<Uri> filePaths, Long projectId, int replyType, Long taskId, Long userId){
        // Only a list holding items triggers uploads. Each Uri's path component is used directly
        // as a filesystem path.
        if (!ListUtils.isEmpty(filePaths)){
            List<File> fileList=new ArrayList<>();
            for (Uri uri:filePaths){
                fileList.add(new File(uri.getPath()));
            }
            uploadFiles(fileList,projectId,replyType,taskId,userId);
        }
    }

    @Override
    public void uploadFiles(List<File> files,Long projectId, int replyType, Long taskId, Long userId,Object...ext) {
        // The countdown and the collected list are reset on every call, so a new call restarts the
        // batch. Only one batch should be in flight at a time.
        mAllUploadSize=files.size();
        mUploaddedFiles.clear();
        for (int i=0;i<files.size();i++){
            File file = files.get(i);
            // Declared inside the loop, so only an audio file in this call carries a duration.
            long playLength=0L;
            int fileType=WorkFileTypeEnum.ACCESSORY.code;
            if (FileData.getFileType(file.getName())== FileData.FileType.File_Image){
                fileType=WorkFileTypeEnum.IMAGE.code;
            }else if (FileData.getFileType(file.getName())== FileData.FileType.File_Audio){
                if (ext!=null && ext.length>0)
                playLength=(long)ext[0];
                fileType=WorkFileTypeEnum.AUDIO.code;
            }else if (FileData.getFileType(file.getName())== FileData.FileType.File_Video){
                fileType=WorkFileTypeEnum.VIDEO.code;
            }else {
                fileType=WorkFileTypeEnum.ACCESSORY.code;
            }
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "pictureFile", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            // These effectively final copies let the anonymous callback capture this iteration's
            // values. The callback reads files again through finalI, so the list must keep the
            // same entries until the uploads finish.
            int finalFileType = fileType;
            long finalPlayLength = playLength;
            int finalI = i;
            // Each file is uploaded as its own request, and doOnSubscribe shows the loading dialog
            // once per file.
            Subscription s = mUploadApi.uploadPicture(4, fileType, part).compose(RxUtil.rxSchedulerHelper())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                mView.showLoadingDialog(null);
                            }
                        })
                    .subscribe(new HttpSubscribe<HttpResult<ImageUploadItem>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            mView.dismissLoadingDialog();
                            Logger.e(WorkCommentPresenter.class.getSimpleName(),e.getMessage(),e);
                            mView.isSuccessReply(false);
                            // On any failure the countdown is not decremented and the shared
                            // subscriptions are cleared, which stops the uploads still running.
                            // The combined reply is therefore not submitted for this batch.
                            mCompositeSubscription.clear();
                        }
                        //上传成功。
                        @Override
                        public void onSucceed(HttpResult<ImageUploadItem> response) {
                            //上传成功一个
                            mAllUploadSize--;
                            //上传成功
                            ImageUploadItem item = response.getResult();
                            // Entries are appended in completion order, not input order. The name
                            // comes from the original file, while the path, size and thumbnail
                            // come from the server's response.
                            WorkCommentRequestBody.FilesJson fileJson=new WorkCommentRequestBody.FilesJson();
                            fileJson.setFileName(files.get(finalI).getName());
                            fileJson.setFilePath(item.getImagePath());
                            fileJson.setFileSize(item.getFileSize());
                            fileJson.setPlayDuration(finalPlayLength);
                            fileJson.setFileType(finalFileType);
                            fileJson.setThumImage(item.getThumImage());
                            mUploaddedFiles.add(fileJson);
                            // Example: with three files the countdown goes 3, 2, 1, 0, and only
                            // the third success builds the reply holding all three descriptors.
                            if (mAllUploadSize==0){
                                //上传完成。
                                mView.dismissLoadingDialog();
                                //通知后台
                                WorkCommentRequestBody workCommentRequestBody=new WorkCommentRequestBody();
                                workCommentRequestBody.setFilesJson(mUploaddedFiles);
                                workCommentRequestBody.setProjectId(projectId);
                                workCommentRequestBody.setReplyType(replyType);
                                workCommentRequestBody.setTaskId(taskId);
                                workCommentRequestBody.setUserId(userId);
                                // No reply text is set, so the reply carries only the uploaded
                                // files.
                                submitReply(workCommentRequestBody);
                            }
                        }
                    });
            addSubscrebe(s);

        }
    }
    /***
     * 批量上传文档文件。
     */
    @Override
    public void batchUploadAccessoryComment(List<Uri> filePaths, Long projectId, int replyType, Long taskId, Long userId) {
        //过滤掉其他文件。
        for (Uri uri : filePaths) {
            File file = new File(uri.getPath());
            FileData.FileType fileType = FileData.getFileType(file.getName());
            // This first pass checks every file before any upload starts. A single file that is
            // not Word, Excel, PowerPoint, PDF or text aborts the whole batch with a toast.
            if (fileType == FileData.FileType.File_Word||
            fileType == FileData.FileType.File_Excel||
            fileType == FileData.FileType.File_Ppt||
            fileType == FileData.FileType.File_Pdf||
            fileType == FileData.FileType.File_Txt){
            }else {
                mView.showToast("只能选择文档文件，请重新选择");
                return;
            }
        }
        // For an empty list the countdown is 0 and the loop below does nothing, so no request is
        // made.
        mAllUploadSize=filePaths.size();
        for (int i=0;i<filePaths.size();i++){
            File file = new File(filePaths.get(i).getPath());
            // Every file in this path is tagged as an accessory, and no play duration is set.
            int fileType=WorkFileTypeEnum.ACCESSORY.code;
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "pictureFile", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            int finalI = i;
            Subscription s = mUploadApi.uploadPicture(4, fileType, part).compose(RxUtil.rxSchedulerHelper())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoadingDialog(null);
                        }
                    })
                    .subscribe(new HttpSubscribe<HttpResult<ImageUploadItem>>() {
                        @Override
                        public void onSucceed(HttpResult<ImageUploadItem> response) {
                            //上传成功一个
                            mAllUploadSize--;
                            //上传成功
                            ImageUploadItem item = response.getResult();
                            WorkCommentRequestBody.FilesJson fileJson=new WorkCommentRequestBody.FilesJson();
                            try {
                                // Takes the last path segment as the name. For example,
                                // "/sdcard/docs/a.pdf" gives "a.pdf". If this fails, the error is
                                // logged and the name stays unset.
                                String[] split = filePaths.get(finalI).getPath().split(File.separator);
                                fileJson.setFileName(split[split.length-1]);
                            }catch (Exception e){
                                Logger.e(WorkCommentPresenter.class.getSimpleName(),e.getMessage(),e);
                            }
                            fileJson.setFilePath(item.getImagePath());
                            fileJson.setFileSize(item.getFileSize());
                            fileJson.setFileType(fileType);
                            // The list is cleared before each add, so every reply submitted here
                            // carries exactly one file. For example, two documents produce two
                            // replies.
                            mUploaddedFiles.clear();
                            mUploaddedFiles.add(fileJson);
                            // The dialog closes only when the countdown reaches zero, which
                            // happens once every file has either succeeded or failed.
                            if (mAllUploadSize==0){
                                //上传完成。
                                mView.dismissLoadingDialog();
                            }
                            //准备提交评论
                            WorkCommentRequestBody workCommentRequestBody=new WorkCommentRequestBody();
                            workCommentRequestBody.setFilesJson(mUploaddedFiles);
                            workCommentRequestBody.setProjectId(projectId);
                            workCommentRequestBody.setReplyType(replyType);
                            workCommentRequestBody.setTaskId(taskId);
                            workCommentRequestBody.setUserId(userId);
                            submitReply(workCommentRequestBody);
                        }
                        @Override
                        public void onFailed(Throwable e) {
                            // Unlike uploadFiles, a failure here also counts down, so the dialog
                            // can still close after mixed results. The other uploads keep running.
                            mAllUploadSize--;
                            if (mAllUploadSize==0){
                                //上传完成。
                                mView.dismissLoadingDialog();
                            }

                            Logger.e(WorkCommentPresenter.class.getSimpleName(),e.getMessage(),e);
                            mView.isSuccessReply(false);
                        }
                    });
            addSubscrebe(s);
        }


    }
}
