/*
 * Turns the fragment's form input into one JSON request that publishes an online training, and
 * uploads a cover picture. Each outcome is reported to the attached view. publishTrain blocks
 * overlapping publishes with mIsSendingRequest and joins the chosen users into comma-separated id
 * and name strings. It then builds one chapter per module item with the item's material ids
 * joined, serialises the bean with Gson and sends it through TrainApi. uploadImg prepares the
 * image file, posts it as multipart form data and passes the returned image path to the view's
 * isSuccess.
 */
package com.velderen.soft.vlearn.ui.train.push.online;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.AddTrainOnlineBean;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.ImageUploadItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class TrainPushPresenter extends RxPresenter<TrainPushContract.View> implements TrainPushContract.Presenter {

    private TrainApi mTrainApi;
    private UploadApi mUploadApi;

    /**
     * Set under the presenter's lock in publishTrain; while it is true, further publishTrain calls
     * return at once. The publish failure callback and the upload callbacks reset it to false.
     */
    private boolean mIsSendingRequest = false;

    @Inject
    public TrainPushPresenter(TrainApi trainApi, UploadApi uploadApi) {
        mTrainApi = trainApi;
        mUploadApi = uploadApi;
    }


    @Override
    public void publishTrain(String name, String imageUrl, List<Pair<Long, String>> chooseUsers, String endTime, String description, List<TrainModuleItem> list, String coverImg) {
        // The check and the set happen together inside one synchronized block, so two quick calls
        // cannot both pass the check and send two publish requests.
        synchronized (this) {
            //如果正在发送请求，直接返回
            if (mIsSendingRequest) {
                return;
            }
            mIsSendingRequest = true;
        }

        AddTrainOnlineBean bean = new AddTrainOnlineBean();
        bean.setId(null);
        bean.setStatus(1);
        bean.setType(2);
        bean.setName(name);
        bean.setEnd_time(endTime);
        bean.setDescript(description);


        //处理参论人员相关的数据
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        // Example: users (7,"a") and (9,"b") give userIds "7,9" and userNames "a,b". An empty list
        // leaves both as empty strings rather than null.
        if (!ListUtils.isEmpty(chooseUsers)) {
            for (int i = 0; i < chooseUsers.size(); i++) {
                idBuilder.append(String.valueOf(chooseUsers.get(i).first));
                nameBuilder.append(chooseUsers.get(i).second);
                // A separator is added only between entries, so neither string ends with a
                // trailing comma.
                if (i < chooseUsers.size() - 1) {
                    idBuilder.append(",");
                    nameBuilder.append(",");
                }

            }
        }
        bean.setUserIds(idBuilder.toString());
        bean.setUserNames(nameBuilder.toString());

        // With no module items the chapter list is never set, so Gson's default handling leaves
        // that null field out of the JSON.
        if (!ListUtils.isEmpty(list)) {
            List<AddTrainOnlineBean.Chapter> chapterList = new ArrayList<>();
            for( int i = 0; i < list.size(); i++) {
                TrainModuleItem moduleItem = list.get(i);
                AddTrainOnlineBean.Chapter chapter = new AddTrainOnlineBean.Chapter();

                StringBuilder stringBuilder = new StringBuilder();
                // The material id string lists the knowledge file ids first, then the media ids.
                // Example: file ids 3 and 4 plus media id m1 give "3,4,m1".
                List<CatalogFileItem.FileDetailItem> fileDetailItems = moduleItem.getFileDetailItems();
                if (!ListUtils.isEmpty(fileDetailItems)) {
                    for (int j = 0; j < fileDetailItems.size(); j++) {
                        stringBuilder.append(fileDetailItems.get(j).getId());
                        if (j < fileDetailItems.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                List<FileData> fileDatas = moduleItem.getFileDatas();
                // The comma between the two groups is added only when both lists have entries.
                // When only one list has entries, the string gets no leading or trailing comma.
                if (!ListUtils.isEmpty(fileDetailItems) && !ListUtils.isEmpty(fileDatas)) {
                    stringBuilder.append(",");
                }
                if (!ListUtils.isEmpty(fileDatas)) {
                    for (int k = 0; k < fileDatas.size(); k++) {
                        stringBuilder.append(fileDatas.get(k).mediaId);
                        if (k < fileDatas.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }


                chapter.setMaterialId(stringBuilder.toString());
                chapter.setChapter_name(moduleItem.getTitle());
                chapter.setDescript(moduleItem.getDescription());

                chapterList.add(chapter);
            }
            bean.setChapterList(chapterList);
        }

        // An empty cover string leaves image_url unset, so the field is left out of the JSON.
        if (!TextUtils.isEmpty(coverImg)) {
            bean.setImage_url(coverImg);
        }

        Gson gson = new Gson();
        String s = gson.toJson(bean, AddTrainOnlineBean.class);

        mTrainApi.uploadOnlineTrain(s)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult result) {
                        mView.onPublished(true, "发布培训成功!");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Clearing the flag on failure lets the user press publish again.
                        mIsSendingRequest = false;
                        mView.onPublished(false, "发布培训失败!");
                    }
                });


    }

    @Override
    public void uploadImg(String path) {
        try {
            // BitmapUtils.comp turns the source path into the file that is sent. The file is named
            // IMG_ plus the current milliseconds and .jpg, so successive uploads get different
            // names.
            File file = BitmapUtils.comp(path, "IMG_" + System.currentTimeMillis() + ".jpg");
            // The file goes in the form field "pictureFile" as raw octet-stream bytes, under the
            // file's own name.
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(
                            "pictureFile",
                            file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
            Subscription subscription = mUploadApi.
                    uploadPicture(3, part)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpResultSubscribe<ImageUploadItem>() {
                        @Override
                        public void onSuccess(ImageUploadItem item) {
                            mView.isSuccess(item.getImagePath());
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            mIsSendingRequest = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mIsSendingRequest = false;
                        }
                    });

            // The upload's subscription is handed to addSubscrebe on the base presenter, which the
            // publish request above does not do.
            addSubscrebe(subscription);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
