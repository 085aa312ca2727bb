/*
 * Compresses images to a JPEG of limited size and side length, resolves file and content Uris to
 * file paths, and empties the app's compressed-image and image-cache directories.
 */
package com.velderen.soft.vlearn.common.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类：压缩、Uri转路径、清除图片缓存
 */
public class BitmapUtils {

    /**
     * 拍照图片保存目录
     */
    public static final String CAMERAPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "DCIM" + File.separator + "Camera";

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 把path处的图片缩放到最长边不超过1280并压缩到200k左右，存到压缩目录下的name文件；无法解码时返回原文件
     */
    public static File comp(String path, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height, without allocating pixels, so the
        // sample size can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits within MAX_SIDE. For 4000x3000: 4000
        // > 1280, 2000 > 1280, then 1000 fits, so the sample size is 4 and the decode is 1000x750.
        // If the bounds could not be read, outWidth is -1 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // An undecodable file is returned unchanged, so callers always get a File back.
            return new File(path);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Lowers quality in steps of 10 from 100 until the JPEG is at most 200 KB. It stops at
        // quality 10 even if the result is still larger, so the limit is a target, not a
        // guarantee.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bytes are already in baos, so the pixel memory can be freed before the file is
        // written.
        bitmap.recycle();
        File file = new File(AppPathUtils.getInstance().getCompressImageDir(), name);
        FileOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            baos.writeTo(out);
        } catch (IOException e) {
            Logger.e("BitmapUtils", e.getMessage(), e);
            // If writing fails, the original path is returned instead of a file that may be partly
            // written.
            return new File(path);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e("BitmapUtils", e.getMessage(), e);
                }
            }
        }
        return file;
    }

    /**
     * file:// 或 content:// 的Uri转为文件路径，取不到时返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For file Uris the path is taken directly, with no query.
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Asks for the MediaStore DATA column, which holds the file path. Providers that
                // have no such column throw, and the catch below then leads to null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                Logger.e("BitmapUtils", e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    // The cursor is closed on every path, including the early return inside the
                    // try.
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * 删除压缩图片和裁剪图片缓存
     */
    public static void ClearCache() {
        deleteChildren(new File(AppPathUtils.getInstance().getCompressImageDir()));
        deleteChildren(new File(AppPathUtils.getInstance().getAppImgCache()));
    }

    /**
     * Deletes everything inside dir but keeps dir itself. Subdirectories are emptied first because
     * File.delete cannot remove a directory that still has files in it.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing path or a path that is not a directory, which ends
        // the recursion.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
