package com.velderen.soft.vlearn.host;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's camera (android.hardware.Camera, on Robolectric's): a picture taken is the picture file that the
 * setting stub.camera.image names (none set: an empty picture, as from a covered lens). Its preview surfaces are
 * made when their view is attached to a window and given up when it is detached, as the display does.
 * Installed by robolectric.properties.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    @RealObject
    private Camera mCamera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        byte[] picture = new byte[0];
        String path = System.getProperty("stub.camera.image");
        if (path != null && new File(path).isFile()) {
            try {
                picture = Files.readAllBytes(new File(path).toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, mCamera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, mCamera);
        }
    }

    /** A SurfaceView's surface: made on attach, given up on detach. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {

        @RealObject
        private SurfaceView mView;

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(getFakeSurfaceHolder());
            }
        }

        @Implementation
        protected void onDetachedFromWindow() {
            for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceDestroyed(getFakeSurfaceHolder());
            }
            reflector(SurfaceViewReflector.class, mView).onDetachedFromWindow();
        }
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }
}
