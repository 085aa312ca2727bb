/*
 * Turns the publish-work form input into a PublishWorkItem. submitWorkWithAccessory hands that
 * item back to the view through sendContent, while submitWork serializes it to JSON and posts it
 * with WorkApi.addPlanWork. The shared mIsSendingRequest flag, checked and set under the instance
 * lock, lets only one submission start while it is set. For submitWork, the flag is cleared again
 * when the request completes or errors.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.upload.ImageUploadItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class WorkPublishPresenter extends RxPresenter<WorkPublishContact.View>
    implements WorkPublishContact.Presenter {
  private static final String TAG = WorkPublishPresenter.class.getSimpleName();

  private UploadApi mUploadApi;

  private WorkApi mApi;

  /**
   * Set when a submission starts; while it is true, both submit methods return at once without
   * building or sending anything.
   */
  private boolean mIsSendingRequest = false;

  private List<Observable<HttpResult<ImageUploadItem>>> mObservableList;

  @Inject
  public WorkPublishPresenter(WorkApi api, UploadApi uploadApi) {
    mApi = api;
    mUploadApi = uploadApi;
  }

  @Override public void submitWorkWithAccessory(String content, Long[] employeeList, String setFinishTime,
      List<String> taskList, String title, List<FileData> fileDatas) {

    // Check and set happen in one locked block, so two quick calls cannot both see false and both
    // proceed.
    synchronized (this) {
      if (mIsSendingRequest) return;
      mIsSendingRequest = true;
    }

    PublishWorkItem workItem = new PublishWorkItem();

    List<PublishWorkItem.TaskList> list = new ArrayList<>();
    // Tasks are numbered from 1 in list order; for example, ["a","b","c"] gives orderNum 1, 2, 3,
    // and an empty list gives an empty task list.
    for (int i = 0; i < taskList.size(); i++) {
      PublishWorkItem.TaskList item = new PublishWorkItem.TaskList();
      item.setOrderNum(i + 1);
      item.setTaskContent(taskList.get(i));
      list.add(item);
    }

    workItem.setContent(content);
    workItem.setEmployeeList(employeeList);
    workItem.setSetFinishTime(setFinishTime);
    workItem.setTitle(title);
    workItem.setTaskList(list);
    workItem.setFileDatas(fileDatas);

    // No request is sent here; the built item, including its file data, goes back to the view.
    mView.sendContent(workItem);

  }

  @Override public void submitWork(String content, Long[] employeeList, String setFinishTime, List<String> taskList,
      String title) {

    synchronized (this) {
      if (mIsSendingRequest) return;
      mIsSendingRequest = true;
    }

    PublishWorkItem workItem = new PublishWorkItem();

    List<PublishWorkItem.TaskList> list = new ArrayList<>();
    for (int i = 0; i < taskList.size(); i++) {
      PublishWorkItem.TaskList item = new PublishWorkItem.TaskList();
      item.setOrderNum(i + 1);
      item.setTaskContent(taskList.get(i));
      list.add(item);
    }

    workItem.setContent(content);
    workItem.setEmployeeList(employeeList);
    workItem.setSetFinishTime(setFinishTime);
    workItem.setTitle(title);
    workItem.setTaskList(list);

    // The TypeToken fixes the serialized type to PublishWorkItem.
    String json =
        new Gson().toJson(workItem, new TypeToken<PublishWorkItem>() {
        }.getType());

    Subscription subscription = mApi.addPlanWork(json)
        .compose(RxUtil.rxHttpSchedulerHelper())
        .subscribe(new HttpSubscribe<HttpResult>() {
          @Override public void onStart() {
            super.onStart();
            mView.showLoadingDialog(true);
          }

          // Completion and error are the two ends of the stream, and each clears the flag, so a
          // new submission is accepted after either.
          @Override public void onCompleted() {
            super.onCompleted();
            mView.showLoadingDialog(false);
            mIsSendingRequest = false;
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            mIsSendingRequest = false;
          }

          @Override public void onSucceed(HttpResult response) {
            // The view receives the success value carried in the response body, not merely the
            // fact that the call returned.
            mView.isSuccess(response.getSuccess());
          }

          @Override public void onFailed(Throwable e) {
            mView.showToast(e.getMessage());
          }
        });
    addSubscrebe(subscription);
  }
}
