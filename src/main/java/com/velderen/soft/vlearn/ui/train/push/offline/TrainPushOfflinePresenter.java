/*
 * Builds an offline-training publish request from the form's title, participants, location,
 * description and module list, serializes it with Gson, and sends it through
 * TrainApi.uploadOfflineTrain. The outcome reaches the view through onPublished, with a success
 * flag and a message. A flag is set before the request and cleared when the subscriber completes
 * or errors. While it is set, further calls return without doing anything.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

import android.util.Pair;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.AddTrainOfflineBean;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainPushOfflinePresenter extends RxPresenter<TrainPushOfflineContract.View>
    implements TrainPushOfflineContract.Presenter {
  private TrainApi mTrainApi;

  private static final String TAG = TrainPushOfflinePresenter.class.getSimpleName();

  /**
   * True from the moment publishTrain claims a request until the subscriber's onCompleted or
   * onError clears it.
   */
  private boolean mIsSendingRequest = false;

  @Inject
  public TrainPushOfflinePresenter(TrainApi trainApi) {
    mTrainApi = trainApi;
  }

  @Override
  public void publishTrain(String title, List<Pair<Long, String>> joinPeople, LocationInfo locationInfo,
                           String locationDetail, String desc, List<TrainModuleItem> items) {
    // The check and the set happen together under the presenter's lock, so two quick calls cannot
    // both see false and send twice.
    synchronized (this) {
      if (mIsSendingRequest) {
        return;
      }

      mIsSendingRequest = true;
    }

    // Id stays null, and status 1 and type 3 are sent with every request; city comes from
    // locationInfo.addrDetail, while addr takes the typed locationDetail.
    AddTrainOfflineBean trainOfflineBean = new AddTrainOfflineBean();
    trainOfflineBean.setId(null);
    trainOfflineBean.setStatus(1);
    trainOfflineBean.setType(3);
    trainOfflineBean.setName(title);
    trainOfflineBean.setDescript(desc);
    trainOfflineBean.setAddr(locationDetail);
    trainOfflineBean.setCity(locationInfo.addrDetail);
    trainOfflineBean.setLat(locationInfo.latLng.latitude);
    trainOfflineBean.setLon(locationInfo.latLng.longitude);

    // user ids
    StringBuilder userIds = new StringBuilder();
    // Ids and names are joined in the same order with commas, e.g. [(5,"A"),(9,"B")] gives "5,9"
    // and "A,B"; when ListUtils.isEmpty reports no people, both are sent as empty strings.
    StringBuilder userNames = new StringBuilder();
    if (!ListUtils.isEmpty(joinPeople)) {
      for (int i = 0; i < joinPeople.size(); i++) {
        userIds.append(String.valueOf(joinPeople.get(i).first));
        userNames.append(joinPeople.get(i).second);
        if (i < joinPeople.size() - 1) {
          userIds.append(",");
          userNames.append(",");
        }
      }
    }
    trainOfflineBean.setUserIds(userIds.toString());
    trainOfflineBean.setUserNames(userNames.toString());

    // chapter
    String stopTime = null;
    if (!ListUtils.isEmpty(items)) {
      List<AddTrainOfflineBean.Chapter> chapterList = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        TrainModuleItem item = items.get(i);
        AddTrainOfflineBean.Chapter chapter = new AddTrainOfflineBean.Chapter();

        // materials
        StringBuilder ids = new StringBuilder();
        List<CatalogFileItem.FileDetailItem> catalogFileItems = item.getFileDetailItems();
        for (int j = 0; j < catalogFileItems.size(); j++) {
          ids.append(catalogFileItems.get(j).getId());
          if (j < catalogFileItems.size() - 1) {
            ids.append(",");
          }
        }
        List<FileData> files = item.getFileDatas();
        if (!ListUtils.isEmpty(catalogFileItems) && !ListUtils.isEmpty(files)) {
          ids.append(",");
        }
        if (!ListUtils.isEmpty(files)) {
          for (int j = 0; j < files.size(); j++) {
            ids.append(files.get(j).mediaId);
            if (j < files.size() - 1) {
              ids.append(",");
            }
          }
        }

        // 取最大的结束时间
        String endTime = item.getEndTime();
        // The first module seeds stopTime. After that, an end time replaces it only when it parses
        // to more milliseconds, so with end times A, C, B where C is the latest, stopTime ends as
        // C.
        if (null == stopTime) {
          stopTime = endTime;
        }
        if (TimeUtil.getMillisFromStr(endTime, "yyyy-MM-dd HH:mm:ss") > TimeUtil.getMillisFromStr(stopTime, "yyyy-MM-dd HH:mm:ss")) {
          stopTime = endTime;
        }

        // set send data
        chapter.setStart_time(item.getBeginTime());
        chapter.setEnd_time(item.getEndTime());
        chapter.setMaterialId(ids.toString());
        chapter.setChapter_name(item.getTitle());
        chapter.setDescript(item.getDescription());
        try {
          // Turns the range text into a number. With "千米", two characters are dropped and the
          // value is multiplied by 1000, so "2千米" gives 2000 and "1.5千米" gives 1500; any other
          // text loses only its last character. The result is rounded to a whole number. If
          // parsing fails, the error is logged and the chapter is sent without a range.
          String signRange = item.getSignRange();
          double range;
          if (signRange.contains("千米")) {
            range = Double.parseDouble(signRange.substring(0, signRange.length() - 2)) * 1000;
          } else {
            range = Double.parseDouble(signRange.substring(0, signRange.length() - 1));
          }
          // Math.round on a double yields a long, so a parsed value of 1500.4 is sent as 1500.
          chapter.setCheck_range(Math.round(range));
        } catch (Exception e) {
          Logger.e(TAG, "publishTrain: ", e);
        }
        chapterList.add(chapter);
      }
      trainOfflineBean.setChapterList(chapterList);
      trainOfflineBean.setEnd_time(stopTime);
    }

    // The bean is serialized explicitly as AddTrainOfflineBean, sent as a JSON string body, and
    // composed with RxUtil.rxHttpSchedulerHelper before subscribing.
    Gson gson = new Gson();
    String jsonBody = gson.toJson(trainOfflineBean, AddTrainOfflineBean.class);
    mTrainApi.uploadOfflineTrain(jsonBody)
        .compose(RxUtil.rxHttpSchedulerHelper())
        .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
          @Override
          public void onSucceed(HttpResult response) {
            // onSucceed and onFailed only report to the view; the sending flag is cleared in
            // onCompleted and onError.
            mView.onPublished(true, "发布培训成功!");
          }

          @Override
          public void onFailed(Throwable e) {
            mView.onPublished(false, "发布培训失败!");
          }

          @Override
          public void onCompleted() {
            // The base class handling runs first; then the flag is cleared so another publish is
            // allowed.
            super.onCompleted();

            mIsSendingRequest = false;
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);

            mIsSendingRequest = false;
          }
        });
  }
}
