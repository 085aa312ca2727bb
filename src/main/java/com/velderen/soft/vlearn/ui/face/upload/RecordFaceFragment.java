/*
 * Captures a face photo. A FaceSurfaceView added into the layout container opens the front camera,
 * onResume and onPause restart and stop its preview, and the button takes a picture. The JPEG
 * bytes are decoded, rotated by mOrientation, and written at full quality to
 * VerifyFaceFragment.IMAGE_PATH through RxUtil's scheduler transformer. On success the page sets
 * RESULT_OK and finishes the host activity. On failure it restarts preview and enables the button
 * again.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.face.camera.CameraUtils;
import com.velderen.soft.vlearn.ui.face.camera.FaceSurfaceView;
import com.velderen.soft.vlearn.ui.face.camera.ImageUtils;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 录入人脸: 预览前置摄像头, 拍照后保存人脸图片
 */
public class RecordFaceFragment extends MVPFragment<RecordFacePresenter> implements RecordFaceContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.surfaceView)
    FrameLayout mSurfaceView;
    @BindView(R.id.bt_start)
    Button mBtStart;

    /**
     * Rotation applied to the captured picture. It is set at init and computed again before each
     * shot, so a changed display rotation is picked up.
     */
    private int mOrientation;

    public static RecordFaceFragment newInstance() {
        Bundle args = new Bundle();
        RecordFaceFragment fragment = new RecordFaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_face;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "录入人脸");
        // The preview view is created in code and added to the FrameLayout. Its surface callbacks,
        // not this fragment, open and release the camera.
        mSurfaceView.addView(new FaceSurfaceView(mActivity));
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview that onPause stopped.
        CameraUtils.startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
    }

    @OnClick(R.id.bt_start)
    public void takePicture() {
        // Disabled so repeated taps cannot start overlapping captures. Only the error branch of
        // saveFace enables it again, because success closes the page.
        mBtStart.setEnabled(false);
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(mActivity);
        CameraUtils.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                saveFace(data);
            }
        });
    }

    /**
     * 旋转后保存到人脸图片路径, 保存成功后关闭页面
     */
    private void saveFace(final byte[] data) {
        // Preview stays frozen while the picture is processed; the error handler starts it again.
        CameraUtils.stopPreview();
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // decodeByteArray gives null for data it cannot decode, and getRotatedBitmap
                // passes null through unchanged, so one null check covers both steps.
                Bitmap bitmap = ImageUtils.getRotatedBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), mOrientation);
                if (bitmap == null) {
                    subscriber.onError(new IOException("图片解析失败"));
                    return;
                }
                File file = new File(VerifyFaceFragment.IMAGE_PATH);
                // The result of mkdirs is ignored. If the folder is still missing, opening the
                // stream throws an IOException, which the catch below reports.
                file.getParentFile().mkdirs();
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // compress returns false when encoding fails. That case is turned into an
                    // IOException so the subscriber sees a single error path.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    if (!saved) {
                        throw new IOException("图片保存失败");
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                    return;
                }
                // The success action receives the path but uses it only as the signal to close the
                // page.
                subscriber.onNext(file.getPath());
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<String>rxSchedulerHelper()).subscribe(new Action1<String>() {
            @Override
            public void call(String path) {
                ToastUtil.showLongToast("采集成功");
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showLongToast("保存图片出错");
                CameraUtils.startPreview();
                mBtStart.setEnabled(true);
            }
        }));
    }
}
