/*
 * Routes every image load through request, which adds the image server prefix to relative paths
 * and uses one placeholder for both loading and error. Each public method then adds options: a
 * fixed size, no caching, or a bitmap transform. CornerTransform crops the image to a centered
 * square with rounded or fully circular corners, and TopTransform builds on that circle by adding
 * a colored ring and a badge. getCacheSize and clearCache work on Glide's disk cache directory and
 * its memory cache.
 */
package com.velderen.soft.vlearn.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.config.GlideConfig;
import com.velderen.soft.vlearn.common.utils.DensityUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 图片加载(Glide)。服务器返回的相对路径自动加上图片服务器地址；完整URL和本地文件直接加载
 */
public class ImageHelper {

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, true);
    }

    /**
     * @param withServer false时url已是完整地址
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean withServer) {
        // Uses the default image placeholder, which is also shown if the load fails.
        request(context, url, withServer, R.mipmap.ic_image_default).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        request(context, url, true, placeholderResId).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode at the given pixel size instead of the ImageView's measured
        // size.
        request(context, url, true, R.mipmap.ic_image_default).override(width, height).into(imageView);
    }

    /**
     * 加载本地图片，width、height为0时按控件大小
     */
    public static void loadImageFromFile(Context context, String path, ImageView imageView, int width, int height) {
        // withServer is false because the path is local, so getUrl never adds the server prefix.
        DrawableRequestBuilder<String> builder = request(context, path, false, R.mipmap.ic_image_default);
        // Both sizes must be positive; if either is 0 or less, Glide sizes the image from the
        // view.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.into(imageView);
    }

    /**
     * 不使用缓存，用于内容会变化的图片(如二维码)
     */
    public static void loadImageNoCache(Context context, String url, ImageView imageView, boolean withServer) {
        // Skips both the memory cache and the disk cache, so every call fetches the image again.
        request(context, url, withServer, R.mipmap.ic_image_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView, true);
    }

    /**
     * @param isCircle 是否显示为圆形
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean isCircle) {
        loadAvatar(context, url, imageView, isCircle, true);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, boolean isCircle, boolean withServer) {
        DrawableRequestBuilder<String> builder = request(context, url, withServer, R.mipmap.ic_avatar_man_default);
        if (isCircle) {
            // A radius of -1 makes CornerTransform use half the side length, which gives a full
            // circle.
            builder.bitmapTransform(new CornerTransform(context, -1));
        }
        builder.into(imageView);
    }

    /**
     * 圆角头像
     */
    public static void loadAvatarWithRound(Context context, String url, ImageView imageView) {
        // A 4dp corner radius, converted to pixels for this screen.
        request(context, url, true, R.mipmap.ic_avatar_man_default)
                .bitmapTransform(new CornerTransform(context, DensityUtils.dip2px(context, 4)))
                .into(imageView);
    }

    /**
     * 排行榜前三名的头像：圆形头像外加colorResId颜色的圆环，顶部画上badgeResId名次图标
     */
    public static void loadTop(Context context, String url, ImageView imageView, int badgeResId, int colorResId) {
        // The color resource is resolved to an ARGB value here, so TopTransform receives a color
        // and not a resource id.
        request(context, url, true, R.mipmap.ic_avatar_man_default)
                .bitmapTransform(new TopTransform(context, badgeResId, ContextCompat.getColor(context, colorResId)))
                .into(imageView);
    }

    /**
     * 图片磁盘缓存大小(字节)
     */
    public static long getCacheSize(Context context) throws FileNotFoundException {
        File dir = getCacheDir();
        if (!dir.exists()) {
            // A cache directory that does not exist yet is reported as FileNotFoundException, not
            // as size 0.
            throw new FileNotFoundException(dir.getAbsolutePath());
        }
        return getDirSize(dir);
    }

    /**
     * 清除图片缓存，磁盘缓存须在子线程中清除
     */
    public static void clearCache(final Context context) {
        // Glide's clearDiskCache throws if it is called on the main thread, so this method must be
        // called from a background thread.
        Glide.get(context).clearDiskCache();
        // clearMemory must run on the main thread, so it is posted there from the background
        // thread that called this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
    }

    /**
     * Placeholder and error image are the same resource, so a failed load looks like one that has
     * not finished.
     */
    private static DrawableRequestBuilder<String> request(Context context, String url, boolean withServer, int placeholderResId) {
        return Glide.with(context)
                .load(getUrl(url, withServer))
                .placeholder(placeholderResId)
                .error(placeholderResId);
    }

    private static String getUrl(String path, boolean withServer) {
        if (!withServer || path == null || path.length() == 0 || path.contains("://") || new File(path).exists()) {
            return path;
        }
        return AppConstants.IMAGE_SERVER + path;
    }

    /**
     * 与GlideConfig中DiskLruCacheFactory使用的目录一致
     */
    private static File getCacheDir() {
        return new File(GlideConfig.IMAGE_CACHE_DIR);
    }

    private static long getDirSize(File file) {
        // A plain file is counted by its length; a directory is counted as the sum over its
        // children, recursively.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for unreadable directories, which then add 0.
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 圆形头像加圆环和名次图标
     */
    private static class TopTransform extends CornerTransform {
        private Context mContext;
        private int mBadgeResId;
        private int mColor;

        TopTransform(Context context, int badgeResId, int color) {
            // -1 makes the base class crop to a full circle before the ring and badge are drawn.
            super(context, -1);
            // The application context is kept so the transform, which Glide may keep for a long
            // time, does not hold on to an Activity.
            mContext = context.getApplicationContext();
            mBadgeResId = badgeResId;
            mColor = color;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = super.transform(pool, toTransform, outWidth, outHeight);
            int size = circle.getWidth();
            // Ring width is one twentieth of the side, at least 2 px: a side of 120 gives 6, and a
            // side of 30 gives 2.
            float ringWidth = Math.max(2, size / 20f);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(mColor);
            // The radius is reduced by half the stroke width so the ring stays fully inside the
            // bitmap and is not clipped at the edges.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - ringWidth / 2, paint);
            Drawable badge = ContextCompat.getDrawable(mContext, mBadgeResId);
            if (badge != null) {
                int badgeSize = size / 3;
                // The badge is a third of the side, centered horizontally along the top edge: a
                // side of 120 gives bounds 40,0 to 80,40.
                badge.setBounds((size - badgeSize) / 2, 0, (size + badgeSize) / 2, badgeSize);
                badge.draw(canvas);
            }
            return circle;
        }

        @Override
        public String getId() {
            // Glide uses getId as part of the cache key, so the badge id and color are included.
            // Without them, two podium ranks would share one cached bitmap.
            return "TopTransform" + mBadgeResId + "_" + mColor;
        }
    }

    /**
     * 居中裁成正方形并加圆角，radius小于0时为圆形
     */
    private static class CornerTransform extends BitmapTransformation {
        private float mRadius;

        CornerTransform(Context context, float radius) {
            super(context);
            mRadius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output side is the shorter input side, so a 200x100 image becomes 100x100.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // Reuses a bitmap of the same size from Glide's pool when one is available, and
            // otherwise allocates a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the shader so the center of the image lines up with the square: for 200x100
            // the shift is (-50, 0), which cuts 50 px from each side.
            matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            // A negative radius means a circle: the radius becomes half the side.
            float radius = mRadius < 0 ? size / 2f : mRadius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the cache key, so circle and rounded results are cached
            // separately.
            return "CornerTransform" + mRadius;
        }
    }
}
