/*
 * Reads an image file into a bitmap no larger than given bounds and turns it upright using its
 * EXIF orientation. It then writes a bitmap as JPEG, lowering quality to reach a byte limit.
 * getBitmapAdjustOritation first reads only the image size, picks a power-of-two sample size,
 * decodes, and rotates when readPictureDegree returns a nonzero angle. compressBitmap writes the
 * JPEG to a path and reports failure only through the log.
 */
package com.velderen.soft.vlearn.ui.image.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.velderen.soft.vlearn.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: 按尺寸采样读取并按拍摄方向摆正, 再按质量压缩到指定大小
 */
public class ImageCompressUtil {

    private static final String TAG = ImageCompressUtil.class.getSimpleName();

    /**
     * 读取不超过 maxWidth x maxHeight 的图片(按2的幂采样), 并按EXIF方向旋转
     */
    public static Bitmap getBitmapAdjustOritation(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until both rounded-up scaled sides fit. For a 4000x3000 image
        // with 1280x1280 limits: at 1 it is 4000, at 2 it is 2000, at 4 it is 1000x750, so the
        // result is 4.
        while ((options.outWidth + sampleSize - 1) / sampleSize > maxWidth || (options.outHeight + sampleSize - 1) / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // A null bitmap means the file could not be decoded; null is returned to the caller.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(path);
        // With no rotation, the decoded bitmap is returned as is.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The limits apply before rotation; at 90 or 270 degrees the result's width and height are
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 降低JPEG质量直到不大于 maxSize 字节(质量最低到10), 写入 outPath
     */
    public static void compressBitmap(Bitmap bitmap, double maxSize, String outPath) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Re-encodes with quality 100, 90, down to 10, with at most ten encodes. At 10 the output
        // is kept even if it is still larger than maxSize.
        while (baos.size() > maxSize && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(outPath);
        // Creates missing parent directories so the stream can open the file.
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            fos.close();
            // Setting fos to null after a good close stops the finally block from closing it
            // again.
            fos = null;
        } catch (IOException e) {
            // A write failure is only logged; the caller gets no sign of it.
            Logger.e(TAG, "保存压缩图片失败", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored or other EXIF orientations map to 0, so those images are not changed.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF header counts as no rotation.
            return 0;
        }
    }
}
