/*
 * Connects the create/edit employee screen to the employee, upload and login APIs and reports each
 * outcome back to the attached view, `mView`, which is inherited from RxPresenter and must be set
 * before any method runs. Every request follows the same path: build the call, pass it through an
 * RxUtil scheduler helper, subscribe with a callback that forwards the result to the view, then
 * hand the Subscription to addSubscrebe. createEmp and modifyEmp build the same request map,
 * leaving optional keys out. uploadAvatar compresses the picked image and posts it as multipart
 * before the view is shown the new avatar paths.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import android.text.TextUtils;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.employee.JobNature;
import com.velderen.soft.vlearn.api.employee.PostBean;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.upload.ImageUploadItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class CreateEmpPresenter extends RxPresenter<CreateEmpContract.View> implements CreateEmpContract.Presenter {

    /**
     * The three API clients are assigned once in the constructor. mUploadApi is used only by
     * uploadAvatar, and mLoginApi only by bindWechat and unbindWechat.
     */
    com.velderen.soft.vlearn.api.upload.UploadApi mUploadApi;
    com.velderen.soft.vlearn.api.employee.EmployeeApi mEmpApi;
    com.velderen.soft.vlearn.api.login.LoginApi mLoginApi;
    /**
     * Injected constructor, so CreateEmpPresenter_Factory can build the presenter from its three
     * providers.
     */
    @Inject
    public CreateEmpPresenter(EmployeeApi employeeApi, UploadApi uploadApi, LoginApi loginApi) {
        this.mUploadApi = uploadApi;
        this.mEmpApi = employeeApi;
        this.mLoginApi = loginApi;
    }

    @Override
    public void getPostList(Long deptId) {
        // A null or non-positive id, for example 0, means no department was chosen. The method
        // shows a toast and returns without a request, so beforeGetPostList is never called in
        // that case.
        if (deptId == null || deptId <= 0) {
            mView.showToast("请先选择部门");
            return;
        }
        Subscription subscription = mEmpApi.getPostList(deptId)
                .compose(RxUtil.<HttpResult<List<PostBean>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<List<PostBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<PostBean>> response) {
                        mView.onGetPostListResult(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure is reported as a null list rather than through a separate
                        // callback, so onGetPostListResult must treat null as "no posts loaded".
                        mView.onGetPostListResult(null);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs in onStart after the superclass hook, so the view can prepare
                        // before any result arrives.
                        mView.beforeGetPostList();
                    }

                });
        // Each request's Subscription is passed to addSubscrebe, the same as in every other method
        // here.
        addSubscrebe(subscription);

    }

    @Override
    public void createEmp(String headPicUrl, String name, int sex, String birthday,
                          String account, String mobile, String email, Long deptId, Long postId, int status, int station_nature_id) {
        // Maps form fields to the server's keys: account is sent as loginName, postId as stationId
        // and status as stationStatus; deptId, email, sex, mobile and name keep their names.
        Map<String, Object> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("email", email);
        params.put("sex", sex);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("loginName", account);
        params.put("stationId", postId);
        // TextUtils.isEmpty is true for both null and "", so in either case the birthday key is
        // left out.
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        // -1 marks "no nature chosen" and drops the key; for example, 3 is sent as
        // stationNature=3.
        if (station_nature_id != -1) {
            params.put("stationNature", station_nature_id);
        }
        if (!TextUtils.isEmpty(headPicUrl)) {
            params.put("headPicUrl", headPicUrl);
        }
        // stationStatus is always sent, even when optional keys are left out.
        params.put("stationStatus", status);


        Subscription subscription = mEmpApi.newCreateEmp(params)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "正在提交") {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // On success the server's message goes to the view; on failure the
                        // exception's message is passed, which may be null.
                        mView.onCreateResult(true, response.getMsg());

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onCreateResult(false, e.getMessage());
                    }

                });
        addSubscrebe(subscription);

    }

    @Override
    public void modifyEmp(Long id, String headPicUrl, String name, String birthday, int sex,
                          String account, String mobile, String email, Long deptId, Long postId, int status, int station_nature_id) {
        Map<String, Object> params = new HashMap<>();
        // Same mapping and omission rules as createEmp, plus id to identify the record being
        // changed.
        params.put("id", id);
        params.put("deptId", deptId);
        params.put("email", email);
        params.put("sex", sex);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("loginName", account);
        params.put("stationId", postId);
        params.put("stationStatus", status);
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        if (station_nature_id != -1) {
            params.put("stationNature", station_nature_id);
        }
        if (!TextUtils.isEmpty(headPicUrl)) {
            params.put("headPicUrl", headPicUrl);
        }

        Subscription subscription = mEmpApi.modifyEmp(params)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "正在提交") {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Unlike createEmp, both outcomes report fixed messages rather than server
                        // or exception text.
                        mView.onModifyResult(true, "修改成功");

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onModifyResult(false, "修改失败");
                    }

                });
        addSubscrebe(subscription);
    }

    @Override
    public void getEmpById(Long userId) {
        Subscription info = mEmpApi.getEmpById(userId)
                .compose(RxUtil.<HttpResult<EmployeeBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<EmployeeBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<EmployeeBean> response) {
                        // The returned bean is passed unchanged to autoFillEmpData to fill the
                        // form.
                        mView.autoFillEmpData(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets only a toast, with no autoFillEmpData call.
                        mView.showToast("获取个人详情失败");

                    }
                });
        addSubscrebe(info);
    }

    @Override
    public void uploadAvatar(String path) {
        // The loading dialog opens before compression starts. The success, failure and exception
        // paths each dismiss it.
        mView.showLoadingDialog(null);
        try {
            // BitmapUtils.comp returns the compressed file; its name is "IMG_" plus the current
            // millisecond time plus ".jpeg".
            File mFile = BitmapUtils.comp(path, "IMG_" + System.currentTimeMillis() + ".jpeg");
            // The file is sent under the form field "pictureFile" with an octet-stream body.
            MultipartBody.Part file = MultipartBody.Part.createFormData(
                    "pictureFile", mFile.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), mFile));
            Subscription subscription = mUploadApi.uploadPicture(1, file)
                    .compose(RxUtil.<HttpResult<ImageUploadItem>>rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<HttpResult<ImageUploadItem>>() {
                        @Override
                        public void onSucceed(HttpResult<ImageUploadItem> response) {
                            mView.showToast("头像修改成功");
                            // The view receives both the network path and the image path from the
                            // upload result.
                            mView.showAvatar(response.getResult().getNetWorkPath(), response.getResult().getImagePath());
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mView.showToast("头像上传失败");
                            mView.dismissLoadingDialog();
                        }
                    });
            addSubscrebe(subscription);
        } catch (Exception e) {
            e.printStackTrace();
            mView.showToast("头像上传失败");
            mView.dismissLoadingDialog();
        }
    }

    @Override
    public void getAllJobNature() {
        Subscription info = mEmpApi.getAllStationNature()
                .compose(RxUtil.<HttpResult<List<JobNature>>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<JobNature>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<List<JobNature>> response) {
                        // Only this callback checks getSuccess. A response marked unsuccessful
                        // still arrives in onSucceed, and its server message is shown as a toast
                        // instead of the list.
                        if (response.getSuccess()) {
                            mView.showNature(response.getResult());
                        } else {
                            mView.showToast(response.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast("获取性质失败");

                    }
                });
        addSubscrebe(info);
    }

    @Override
    public void bindWechat(String code) {
        // Uses rxSchedulerHelper, not rxHttpSchedulerHelper as the employee calls do.
        Subscription subscription = mLoginApi.bindWechat(code)
                .compose(RxUtil.<HttpResult>rxSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Status 1 after a successful bind; unbindWechat passes 0.
                        mView.changeBindState(1,"绑定成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failures go to ToastUtil rather than to the view, showing the exception
                        // message or fixed text when the message is null.
                        if (e.getMessage() != null) {
                            ToastUtil.showLongToast(e.getMessage());
                        } else {
                            ToastUtil.showLongToast("绑定失败");
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void unbindWechat() {
        // Same structure as bindWechat, but with no argument and reporting status 0 on success.
        Subscription subscription = mLoginApi.unbindWechat()
                .compose(RxUtil.<HttpResult>rxSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.changeBindState(0,"解绑成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            ToastUtil.showLongToast(e.getMessage());
                        } else {
                            ToastUtil.showLongToast("绑定失败");
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
