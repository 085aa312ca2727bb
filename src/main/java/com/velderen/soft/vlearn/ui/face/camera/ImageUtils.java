/*
 * Rotates bitmaps with a Matrix; the face capture page uses it to turn camera pictures to the
 * preview orientation.
 */
package com.velderen.soft.vlearn.ui.face.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片旋转
 */
public class ImageUtils {

    /**
     * 将图片旋转 degrees 度, bitmap 为空时返回空
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
        // Any multiple of 360, such as 0, 720 or -360, returns the same bitmap without making a
        // copy.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
