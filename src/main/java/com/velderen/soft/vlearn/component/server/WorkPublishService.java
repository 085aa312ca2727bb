/*
 * Runs a started foreground service that publishes a PublishWorkItem passed in its start intent.
 * Each start increments a running counter, shows an ongoing notification, and builds one of two
 * paths. With attached files, it uploads every file, zips the results into file-list entries and
 * then posts the work JSON. Without files, it posts the JSON directly. Success and failure both
 * end in setPublishResultNotify, which decrements the counter and shows a result notification;
 * once the counter reaches zero it also drops foreground state and stops the service. Success
 * broadcasts ACTION_PUBLISH_RESULT, while failure saves the item's JSON to FakeDB under
 * WORK_CONTENT_SAVE.
 */
package com.velderen.soft.vlearn.component.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.upload.ImageUploadItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.annotation.FieldIgonre;
import com.velderen.soft.vlearn.di.component.DaggerServiceComponent;
import com.velderen.soft.vlearn.di.module.ServiceModule;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.work.publish.PublishWorkItem;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class WorkPublishService extends Service {
    /**
     * Intent extra holding the serialized PublishWorkItem; SEND_WORK_ERROR is put as true on every
     * intent that a notification tap uses to open WorkPublishActivity.
     */
    public static final String SEND_WORK_CONTENT = "SEND_WORK_CONTENT";
    public static final String SEND_WORK_ERROR = "SEND_WORK_ERROR";
    /**
     * Action of the broadcast sent only on success, carrying PUBLISH_RESULT set to true.
     */
    public static final String ACTION_PUBLISH_RESULT = "Action_publish_result";
    public static final String PUBLISH_RESULT = "upload_result";
    /**
     * FakeDB key under which a failed item's JSON is stored.
     */
    public static final String WORK_CONTENT_SAVE = "work_content";
    /**
     * The progress notification uses ID 1 and result notifications use ID 0, so a new result
     * replaces the previous result but never the foreground notification.
     */
    private static final int NOTIFY_RESULT_ID = 0;
    private static final int NOTIFY_UPLOAD_ID = 1;
    /**
     * Both API fields are filled by inject() in onCreate, so they are set before onStartCommand
     * runs.
     */
    @Inject
    UploadApi mUploadApi;

    @Inject
    WorkApi mWorkApi;

    /**
     * Overwritten on every onStartCommand, so it holds the item from the most recent start.
     */
    PublishWorkItem mWorkItem;

    Notification mNotifyPublishing;
    NotificationManager mNotificationManager;

    /**
     * Counts publishes that have started and not yet reported a result; onStartCommand increments
     * it and setPublishResultNotify decrements it.
     */
    private int mRunningCount;

    public WorkPublishService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        inject();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mWorkItem = (PublishWorkItem) intent.getSerializableExtra(SEND_WORK_CONTENT);
        // The increment happens before sending, so each later decrement in setPublishResultNotify
        // pairs with exactly one start.
        mRunningCount++;
        setServiceRunningForeground();
        sendContent(mWorkItem);
        // If the process is killed before the service stops itself, Android restarts the service
        // and redelivers the last intent, which publishes that item again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Called on every start, so repeated starts re-post the same foreground notification under
     * NOTIFY_UPLOAD_ID; tapping it opens WorkPublishActivity with SEND_WORK_ERROR set.
     */
    private void setServiceRunningForeground() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle("\u53d1\u5e03\u5de5\u4f5c")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo3))
                .setAutoCancel(true);

        Intent intent = new Intent(this, WorkPublishActivity.class);
        intent.putExtra(SEND_WORK_ERROR, true);
        mBuilder.setContentText("\u53d1\u5e03\u4efb\u52a1\u4e2d").setSmallIcon(R.mipmap.ic_logo3).setContentIntent(
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        mNotifyPublishing = mBuilder.build();
        startForeground(NOTIFY_UPLOAD_ID, mNotifyPublishing);
    }

    private void sendContent(PublishWorkItem workItem) {
        Observable<HttpResult> workObservable;
        List<FileData> fileDataList = workItem.getFileDatas();
        // For example, an item with two files produces two upload observables, zipped into one
        // addPlanWork call; an empty list skips uploads entirely.
        if (!ListUtils.isEmpty(fileDataList)) {
            List<Observable<HttpResult<ImageUploadItem>>> uploadItemObservables = enqueueFileItemUploadEvent(fileDataList);
            workObservable = publishWork(uploadItemObservables, workItem);
        } else {
            workObservable =
                    mWorkApi.addPlanWork(toJson(mWorkItem)).compose(RxUtil.rxSchedulerHelper());
        }

        // Whichever callback fires ends exactly one publish through setPublishResultNotify.
        workObservable.subscribe(new HttpSubscribe<HttpResult>() {
            @Override
            public void onSucceed(HttpResult response) {
                setPublishResultNotify(true);
            }

            @Override
            public void onFailed(Throwable e) {
                setPublishResultNotify(false);
                // This uses a plain Gson, so unlike toJson it keeps FieldIgonre-annotated fields
                // in the saved copy.
                FakeDB.getInstance().save2DB(WORK_CONTENT_SAVE, new Gson().toJson(workItem));
            }
        });
    }

    // Serializes the item, skipping fields annotated with FieldIgonre
    private String toJson(final PublishWorkItem item) {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getAnnotation(FieldIgonre.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No type is skipped as a whole; only annotated fields are excluded.
                        return false;
                    }
                })
                .create();
        return gson.toJson(item);
    }

    private void inject() {
        // Builds the component from the application component plus a ServiceModule for this
        // service; inject(this) sets mUploadApi and mWorkApi.
        DaggerServiceComponent.builder().appComponent(BaseApplication.getAppComponent())
                .serviceModule(new ServiceModule(this)).build().inject(this);
    }

    private void setPublishResultNotify(boolean isSuccess) {
        // Once no publish is running, the progress notification is removed before the result
        // notification is shown.
        mRunningCount--;
        if (mRunningCount <= 0) {
            stopForeground(true);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle("\u53d1\u5e03\u5de5\u4f5c")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo3))
                .setAutoCancel(true);

        // Only the failure notification gets a tap action; it reopens WorkPublishActivity with
        // SEND_WORK_ERROR set.
        if (isSuccess) {
            mBuilder.setContentText("\u53d1\u5e03\u6210\u529f").setSmallIcon(R.mipmap.ic_evaluate_right);
        } else {
            Intent intent = new Intent(this, WorkPublishActivity.class);
            intent.putExtra(SEND_WORK_ERROR, true);
            mBuilder.setContentText("\u53d1\u5e03\u5931\u8d25").setSmallIcon(R.mipmap.ic_nav_error).setContentIntent(
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        Notification notification = mBuilder.build();
        mNotificationManager.notify(NOTIFY_RESULT_ID, notification);
        if (isSuccess) {
            // A success notification removes itself 5 seconds later on the main thread; a failure
            // notification stays until the user taps it, because auto-cancel is set.
            Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mNotificationManager.cancel(NOTIFY_RESULT_ID);
                        }
                    });

            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(ACTION_PUBLISH_RESULT);
            broadcastIntent.putExtra(PUBLISH_RESULT, true);
            sendBroadcast(broadcastIntent);
        }
        // Example: two starts raise the count to 2. The first result drops it to 1 and the service
        // keeps running; the second drops it to 0 and the service stops.
        if (mRunningCount <= 0) {
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    private int parseFileType2Param(FileData.FileType fileType) {
        // Maps image to 1, audio to 2 and video to 3; any other type, including null, maps to 4.
        return fileType == FileData.FileType.File_Image ? 1 :
                fileType == FileData.FileType.File_Audio ? 2 :
                        fileType == FileData.FileType.File_Video ? 3 : 4;
    }

    private MultipartBody.Part createMultiPart(File file) {
        // Every file type is sent under the form field "pictureFile" with its own file name and an
        // octet-stream body read from the file.
        return MultipartBody.Part.createFormData("pictureFile", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }


    private List<Observable<HttpResult<ImageUploadItem>>> enqueueFileItemUploadEvent(
            List<FileData> fileItems) {
        List<Observable<HttpResult<ImageUploadItem>>> uploadItemObservables = new ArrayList<>();
        // Observables are added in the same order as fileItems, which publishWork relies on to
        // match each result back to its FileData by index.
        for (int i = 0; i < fileItems.size(); i++) {
            FileData fileItem = fileItems.get(i);
            int type = parseFileType2Param(fileItem.fileType);
            MultipartBody.Part part = createMultiPart(new File(fileItem.filePath));
            Observable<HttpResult<ImageUploadItem>> uploadObservable =
                    mUploadApi.uploadPicture(4, type, part).compose(RxUtil.rxSchedulerHelper())
                            .observeOn(Schedulers.io());
            uploadItemObservables.add(uploadObservable);
        }
        return uploadItemObservables;
    }

    private Observable<HttpResult> publishWork(
            List<Observable<HttpResult<ImageUploadItem>>> uploadItemObservables,
            final PublishWorkItem workItem) {
        final List<FileData> fileDataList = workItem.getFileDatas();
        Observable<HttpResult> flatObservable;
        // zip emits once, only after every upload has emitted; if any upload errors, the zip
        // errors and the publish ends in onFailed.
        Observable<List<PublishWorkItem.FileList>> observable = Observable.zip(uploadItemObservables,
                new FuncN<List<PublishWorkItem.FileList>>() {
                    @Override
                    public List<PublishWorkItem.FileList> call(Object... args) {
                        List<PublishWorkItem.FileList> fileLists = new ArrayList<>();
                        // args[i] is the result of the i-th upload, so the title and duration come
                        // from the local FileData while path, size and thumbnail come from the
                        // server reply.
                        for (int i = 0; i < args.length; i++) {
                            HttpResult<ImageUploadItem> result = (HttpResult<ImageUploadItem>) args[i];
                            PublishWorkItem.FileList fileDetail = new PublishWorkItem.FileList();
                            fileDetail.setFileName(fileDataList.get(i).title);
                            fileDetail.setFilePath(result.getResult().getImagePath());
                            fileDetail.setFileSize(result.getResult().getFileSize());
                            // The type is recomputed from the returned path, not taken from the
                            // local FileData; a path classified as File_Video yields 3.
                            FileData.FileType fileType = (FileData.getFileType(result.getResult().getImagePath()));
                            fileDetail.setFileType(parseFileType2Param(fileType));
                            fileDetail.setPlayDuration(fileDataList.get(i).duration);
                            fileDetail.setThumImage(result.getResult().getThumImage());
                            fileLists.add(fileDetail);
                        }
                        return fileLists;
                    }
                });

        flatObservable = observable.flatMap(new Func1<List<PublishWorkItem.FileList>, Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call(List<PublishWorkItem.FileList> fileLists) {
                // The item is mutated before serializing, so the posted JSON includes the uploaded
                // file entries.
                workItem.setFileList(fileLists);
                String jsonObject = toJson(workItem);
                Log.i(WorkPublishService.class.getSimpleName(), "call: " + jsonObject);
                return mWorkApi.addPlanWork(jsonObject).compose(RxUtil.rxSchedulerHelper());
            }
        });
        return flatObservable;
    }
}
