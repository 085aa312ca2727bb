/*
 * Shows a live camera preview on a TextureView and records a single video clip to an mp4 file,
 * then hands that file's Uri back to the hosting activity as an OK result and finishes it. The
 * camera opens in initEventAndData if the texture is already available, otherwise in
 * onSurfaceTextureAvailable, and it reopens in onResume. onPause and onDestroyView release both
 * the recorder and the camera. startRecorder is a toggle: while mMediaRecorder is null it sets up
 * a recorder on the unlocked camera, and otherwise it stops and delivers the clip.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary.mediarecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.Button;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.io.File;

/**
 * 视频录制：预览相机画面，点击开始录制，再次点击结束并返回视频Uri
 */
public class MovieRecorderFragment extends SimpleFragment implements TextureView.SurfaceTextureListener {

    private static final String TAG = MovieRecorderFragment.class.getSimpleName();

    @BindView(R.id.texture_media_recorder)
    TextureView mTextureView;
    @BindView(R.id.bt_start_record)
    Button mBtStartRecord;

    /**
     * Null until openCamera succeeds and again after releaseCamera, and startRecorder ignores taps
     * while it is null.
     */
    private Camera mCamera;
    /**
     * Non-null only from setup in startRecorder until releaseRecorder, so its presence is what
     * makes the next startRecorder call stop rather than start.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Target file of the current recording, and its Uri becomes the activity result after a
     * successful stop.
     */
    private File mVideoFile;

    public static MovieRecorderFragment newInstance() {
        Bundle args = new Bundle();
        MovieRecorderFragment fragment = new MovieRecorderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movie_recorder;
    }

    @Override
    protected void initEventAndData() {
        mTextureView.setSurfaceTextureListener(this);
        // The listener handles a surface that appears later, and a surface that already exists is
        // opened here directly.
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getSurfaceTexture());
        }
    }

    private void openCamera(SurfaceTexture surface) {
        try {
            // Any failure, including a null camera from Camera.open on a device without a
            // back-facing camera, goes to the catch block, which ends the activity.
            mCamera = Camera.open();
            mCamera.setPreviewTexture(surface);
            mCamera.startPreview();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            ToastUtil.showToast("无法打开相机");
            mActivity.finish();
        }
    }

    /**
     * 未录制时开始录制，录制中则结束
     */
    public void startRecorder() {
        // Without an open camera there is nothing to record from, so the tap is dropped.
        if (mCamera == null) {
            return;
        }
        // A second tap while recording stops and returns the clip.
        if (mMediaRecorder != null) {
            stopRecorder();
            return;
        }
        // The name is "VID_" plus current epoch milliseconds plus ".mp4", appended directly to the
        // directory string from getAudioCache, so that string has to end with a path separator.
        mVideoFile = new File(AppPathUtils.getInstance().getAudioCache() + "VID_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before the MediaRecorder can take it over, and
        // releaseRecorder locks it back for this fragment.
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setCamera(mCamera);
        // MediaRecorder requires the sources before setProfile and the profile before the output
        // file and prepare, and another order throws IllegalStateException.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        mMediaRecorder.setOutputFile(mVideoFile.getAbsolutePath());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mBtStartRecord.setText(R.string.work_stop_record);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            ToastUtil.showToast("录制失败");
            releaseRecorder();
        }
    }

    /**
     * Only called from startRecorder while mMediaRecorder is non-null.
     */
    private void stopRecorder() {
        try {
            // stop throws a RuntimeException when no valid data was captured, and in that case no
            // result is returned.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录制时间过短时没有数据
            Logger.e(TAG, e.getMessage(), e);
            releaseRecorder();
            ToastUtil.showToast("录制失败");
            return;
        }
        // The recorder is released and the camera relocked before the activity finishes with the
        // result.
        releaseRecorder();
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(mVideoFile));
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Does nothing to the recorder when none exists, so calling it repeatedly only resets the
     * button label.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            mCamera.lock();
        }
        // The bound button may already be null when this runs during teardown.
        if (mBtStartRecord != null) {
            mBtStartRecord.setText(R.string.work_start_record);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera that onPause released, and if the surface is not ready yet the
        // texture callback opens it later.
        if (mCamera == null && mTextureView != null && mTextureView.isAvailable()) {
            openCamera(mTextureView.getSurfaceTexture());
        }
    }

    @Override
    public void onPause() {
        // The camera is given up while paused so other apps can use it, and onResume reopens it.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A second release after onPause finds both fields null and changes nothing.
        releaseCamera();
        super.onDestroyView();
    }

    private void releaseCamera() {
        // The recorder goes first because it holds the unlocked camera and relocks it on release.
        releaseRecorder();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
