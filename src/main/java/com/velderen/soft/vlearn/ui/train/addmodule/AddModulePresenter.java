/*
 * Turns form input for a training module into a TrainModuleItem for the view, and drives file
 * handling. It uploads a file with progress reports, asks the server to sort an uploaded file into
 * a catalog, and moves a file to a chosen catalog. Each network chain reports back through mView
 * on the main thread, and its Subscription is handed to addSubscrebe from the RxPresenter base.
 * Upload and sort are chained, so a successful upload triggers sorting of the returned id.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.ModifyCatalogResult;
import com.velderen.soft.vlearn.api.train.ProgressRequestBody;
import com.velderen.soft.vlearn.api.train.SortResult;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @描述 模块
 */

public class AddModulePresenter extends RxPresenter<AddModuleContract.View> implements
    AddModuleContract.Presenter {

  /**
   * TrainApi serves sorting and catalog changes; UploadApi serves the file upload itself.
   */
  private TrainApi mTrainApi;
  private UploadApi mUploadApi;

  @Inject
  public AddModulePresenter(TrainApi api, UploadApi uploadApi) {
    mTrainApi = api;
    mUploadApi = uploadApi;
  }

  /**
   * Builds the item without begin time, end time or sign range; nothing is sent to the server,
   * only the view receives the item.
   */
  @Override
  public void submitOnline(String title, String desc, List<FileData> fileDatas,
      List<CatalogFileItem.FileDetailItem> fileDetailItems) {
    TrainModuleItem moduleItem = new TrainModuleItem();
    moduleItem.setTitle(title);
    moduleItem.setDescription(desc);
    moduleItem.setFileDatas(fileDatas);
    moduleItem.setFileDetailItems(fileDetailItems);
    mView.onSubmitOnline(moduleItem);
  }

  /**
   * Unlike submitOnline, also records begin time, end time and sign range; all values are passed
   * through unchecked.
   */
  @Override
  public void submitOffline(String title, String beginTime, String endTime, String range,
      String desc, List<FileData> fileDatas, List<CatalogFileItem.FileDetailItem> fileDetailItems) {
    TrainModuleItem moduleItem = new TrainModuleItem();
    moduleItem.setTitle(title);
    moduleItem.setBeginTime(beginTime);
    moduleItem.setEndTime(endTime);
    moduleItem.setSignRange(range);
    moduleItem.setDescription(desc);
    moduleItem.setFileDatas(fileDatas);
    moduleItem.setFileDetailItems(fileDetailItems);
    mView.onSubmitOffline(moduleItem);
  }

  /**
   * Steps alternate threads: the upload runs on io, result handling on main, the sort request on
   * io again, and the final callbacks on main, so every mView call happens on the main thread.
   */
  @Override
  public void uploadFile(final FileData fileData) {
    Subscription sb = Observable.just(fileData).flatMap(new Func1<FileData, Observable<HttpResult<Long>>>() {
      @Override
      public Observable<HttpResult<Long>> call(FileData item) {
        final File file = new File(item.filePath);

        // The callback is tied to this item so each progress percentage reaches the view against
        // the right file.
        UploadFileCallBack callBack = new UploadFileCallBack(item);
        ProgressRequestBody fileBody = new ProgressRequestBody(file, callBack, "multipart/form-data");
        // The multipart part is named "file" and carries the local file's own name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return mUploadApi.uploadKnowledgeFile(filePart);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    .map(new Func1<HttpResult<Long>, Long>() {
      @Override
      public Long call(HttpResult<Long> longHttpResult) {
        // A null id counts as failure: the view is told false and the filter below stops the
        // chain, so no sort request is sent.
        if (longHttpResult.getResult() != null) {
          mView.onUploadFileResult(fileData, longHttpResult.getResult(), true);
        } else {
          mView.onUploadFileResult(fileData, null, false);
        }
        // Returns the id, or null, for the filter below to test.
        return longHttpResult.getResult();
      }
    }).doOnError(new Action1<Throwable>() {
      // Reports an upload failure to the view; the error itself still travels on down the chain.
      @Override
      public void call(Throwable throwable) {
        mView.onUploadFileResult(fileData, null, false);
      }
    }).filter(new Func1<Long, Boolean>() {
      @Override
      public Boolean call(Long aLong) {
        return aLong != null;
      }
    }).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<HttpResult<List<SortResult>>>>() {
      @Override
      public Observable<HttpResult<List<SortResult>>> call(Long id) {
        // The id is sent as text, e.g. 42L becomes "42".
        return mTrainApi.sortFiles(id + "");
      }
    }).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscribe<HttpResult<List<SortResult>>>() {
      @Override
      public void onSucceed(HttpResult<List<SortResult>> response) {
        // A result list that ListUtils.isEmpty rejects is routed to onFailed; otherwise the first
        // entry's stru_name becomes the file's catalog.
        if (ListUtils.isEmpty(response.getResult())) {
          onFailed(new Throwable("分类失败"));
          return;
        }
        fileData.catalog = response.getResult().get(0).getStru_name();
        mView.onSortResult(fileData, true);
      }
      @Override
      public void onFailed(Throwable e) {
        mView.onSortResult(fileData, false);
      }
    });
    addSubscrebe(sb);
  }

  @Override
  public void sortFile(final FileData fileData) {
    // Re-sorts a file that already has a mediaId; onStart calls beginSortFile before the request
    // goes out.
    Subscription subscription = mTrainApi.sortFiles(String.valueOf(fileData.mediaId))
        .compose(RxUtil.<HttpResult<List<SortResult>>>rxHttpSchedulerHelper())
        .subscribe(new HttpSubscribe<HttpResult<List<SortResult>>>() {
      @Override
      public void onSucceed(HttpResult<List<SortResult>> response) {
        if (ListUtils.isEmpty(response.getResult())) {
          onFailed(new Throwable("分类失败"));
          return;
        }
        fileData.catalog = response.getResult().get(0).getStru_name();
        mView.onSortResult(fileData, true);
      }

      @Override
      public void onFailed(Throwable e) {
        mView.onSortResult(fileData, false);
      }

      @Override
      public void onStart() {
        mView.beginSortFile(fileData);
      }
    });
    addSubscrebe(subscription);
  }

  @Override
  public void modifyFileCatalog(CatalogFileItem fileItem, final FileData fileData) {
    // parseLong throws NumberFormatException for a non-numeric mediaId, before any request or
    // beginSortFile call.
    Long fileId = Long.parseLong(fileData.mediaId);
    Subscription subscription = mTrainApi.modifyFileCatalog(fileId, fileItem.getId(),
        fileItem.getTitle())
        .compose(RxUtil.<HttpResult<ModifyCatalogResult>>rxHttpSchedulerHelper())
        .subscribe(new HttpSubscribe<HttpResult<ModifyCatalogResult>>() {
          @Override
          public void onSucceed(HttpResult<ModifyCatalogResult> response) {
            // A null result still counts as success, and the file keeps its previous catalog.
            if (response.getResult() != null) {
              fileData.catalog = response.getResult().getStruName();
            }
            mView.onSortResult(fileData, true);
          }
          @Override
          public void onFailed(Throwable e) {
            mView.onSortResult(fileData, false);
          }
          @Override
          public void onStart() {
            mView.beginSortFile(fileData);
          }
        });

    addSubscrebe(subscription);
  }

  /**
   * Only onProgressUpdate forwards anything to the view; onError and onFinish do nothing.
   */
  private class UploadFileCallBack implements ProgressRequestBody.UploadCallbacks {

    private FileData fileData;

    public UploadFileCallBack(FileData fileData) {
      this.fileData = fileData;
    }

    @Override
    public void onProgressUpdate(int percentage) {
      mView.onUploadFileProgress(fileData, percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }
  }
}
