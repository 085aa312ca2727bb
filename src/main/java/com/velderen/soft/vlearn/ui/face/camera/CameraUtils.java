/*
 * Keeps at most one android.hardware.Camera in static fields and exposes open, preview, capture
 * and release steps on it. openFrontalCamera picks the front camera, otherwise the stored id.
 * calculateCameraPreviewOrientation stores the rotation that startPreviewDisplay later applies.
 * The preview, capture and release calls do nothing while no camera is open. Because the state is
 * static, all callers share one camera and one orientation.
 */
package com.velderen.soft.vlearn.ui.face.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velderen.soft.vlearn.common.utils.Logger;

import java.io.IOException;

/**
 * 相机工具: 打开前置摄像头、预览、拍照、释放. 同一时间只持有一个相机
 */
public class CameraUtils {

    private static final String TAG = CameraUtils.class.getSimpleName();

    private static Camera mCamera;
    /**
     * Keeps its last value between opens. If no front camera is found, the earlier id is reused,
     * which is 0 unless a previous open picked another.
     */
    private static int mCameraID = 0;
    private static int mOrientation = 0;

    /**
     * 打开前置摄像头, 没有前置摄像头时打开第一个摄像头
     */
    public static void openFrontalCamera() {
        // An open while a camera is already held returns at once, so releaseCamera must run before
        // a camera can be opened again.
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int number = Camera.getNumberOfCameras();
        for (int i = 0; i < number; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraID = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(mCameraID);
        } catch (RuntimeException e) {
            Logger.e(TAG, "打开相机失败", e);
            mCamera = null;
        }
    }

    /**
     * 在 holder 上开始预览
     */
    public static void startPreviewDisplay(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            // Applies the last stored orientation. The rotation matches the screen only if
            // calculateCameraPreviewOrientation ran first; otherwise 0 or an older value is used.
            mCamera.setDisplayOrientation(mOrientation);
            mCamera.startPreview();
        } catch (IOException e) {
            Logger.e(TAG, "预览失败", e);
        }
    }

    public static void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    public static void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public static void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback,
                                   Camera.PictureCallback pictureCallback) {
        if (mCamera != null) {
            mCamera.takePicture(shutterCallback, rawCallback, pictureCallback);
        }
    }

    /**
     * Preview is stopped before release. The field is cleared so that openFrontalCamera can open a
     * camera again.
     */
    public static void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 按屏幕方向计算预览需要旋转的角度
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // If the stored id is out of range, info keeps its default field values.
        if (Camera.getNumberOfCameras() > mCameraID) {
            Camera.getCameraInfo(mCameraID, info);
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera the sum is negated to undo the mirroring. For example,
            // orientation 270 with the screen at ROTATION_0 gives 270, then (360 - 270) % 360 =
            // 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // For a back camera the screen rotation is subtracted. For example, orientation 90 at
            // ROTATION_90 gives (90 - 90 + 360) % 360 = 0; the + 360 keeps the value non-negative
            // before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        // Stored for the next startPreviewDisplay as well as returned to the caller.
        mOrientation = result;
        return result;
    }
}
