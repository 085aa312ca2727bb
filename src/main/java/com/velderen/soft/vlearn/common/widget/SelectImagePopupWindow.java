/*
 * A popup offering camera, gallery or cancel, with gallery handling left to subclasses through the
 * abstract no-argument getPhoto. The camera choice points the capture at a timestamped JPEG file
 * and keeps that file's Uri in photoUri, which getPhotoUri returns once the capture is done. It
 * then hands the intent to getCamera with request code 9, the same value getRequestCode reports,
 * and closes the popup.
 */
package com.velderen.soft.vlearn.common.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class SelectImagePopupWindow extends AvatarPopupWindow {


    private Object context;

    public SelectImagePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void getPhoto(Intent imageReturnIntent, int requestCode) {

    }

    public int getRequestCode() {
        return 9;
    }

    @Override
    public void getCrop(Intent imageReturnIntent, int requestCode) {

    }

    public abstract void getPhoto();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                Intent i_getCameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The name follows the current time down to the second, giving
                // IMG_<yyyyMMdd>_<HHmmss>.jpg, so two captures in the same second get the same
                // file name.
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String filename = timeStampFormat.format(new Date(System.currentTimeMillis()));
                File image = new File(BitmapUtils.CAMERAPATH, "IMG_" + filename + ".jpg");
                // photoUri is set before the intent goes out because EXTRA_OUTPUT tells the camera
                // to write into this file, and getPhotoUri is how callers find it afterwards.
                photoUri = Uri.fromFile(image);
                i_getCameraImage.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                getCamera(i_getCameraImage, 9);
                dismiss();
                break;
            case R.id.tv_photo:
                getPhoto();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public void getImagePath(String path) {

    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        super.onActivityForResult(requestCode, resultCode, data);
    }
}
