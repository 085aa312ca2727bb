/*
 * A SurfaceView that ties the camera to its own drawing surface. It registers itself as the holder
 * callback, opens the front camera and starts preview on the new surface when the surface appears,
 * and releases the camera when the surface goes away.
 */
package com.velderen.soft.vlearn.ui.face.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 人脸采集预览: Surface 创建时打开摄像头并预览, 销毁时释放摄像头
 */
public class FaceSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public FaceSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraUtils.openFrontalCamera();
        // This runs after the camera is opened because the preview is shown on this holder's
        // surface.
        CameraUtils.startPreviewDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraUtils.releaseCamera();
    }
}
