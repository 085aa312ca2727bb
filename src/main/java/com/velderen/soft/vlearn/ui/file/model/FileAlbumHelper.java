/*
 * Process-wide cache of the device's images from MediaStore. The first request, or any refresh,
 * queries all external images newest first. It fills a flat list and a map of buckets keyed by
 * bucket id, kept in the order buckets are first seen. init must be called with a Context before
 * any query, because the query uses the stored ContentResolver. Public getters are synchronized on
 * the instance and return new lists, optionally starting with a synthetic bucket that holds every
 * image.
 */
package com.velderen.soft.vlearn.ui.file.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取图片，按相册分组。读取较慢，应在子线程中调用
 */
public class FileAlbumHelper {

    private static final String ALL_IMAGES_BUCKET = "所有图片";

    private static FileAlbumHelper sInstance;

    private ContentResolver mContentResolver;
    private List<ImageItem> mAllImages = new ArrayList<>();
    private Map<String, ImageBucket> mBuckets = new LinkedHashMap<>();
    /**
     * Set after the first build even when the query returned no cursor. An empty result is
     * therefore not queried again unless refresh is requested.
     */
    private boolean mHasBuilt = false;

    public static synchronized FileAlbumHelper getHelper() {
        if (sInstance == null) {
            sInstance = new FileAlbumHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        // Only the first context counts, and its application context is used rather than an
        // activity.
        if (mContentResolver == null) {
            mContentResolver = context.getApplicationContext().getContentResolver();
        }
    }

    /**
     * @param refresh       是否重新读取媒体库
     * @param withAllBucket 是否在最前面加上包含所有图片的相册
     */
    public synchronized List<ImageBucket> getImagesBucketList(boolean refresh, boolean withAllBucket) {
        if (refresh || !mHasBuilt) {
            buildImagesBucketList();
        }
        List<ImageBucket> list = new ArrayList<>();
        if (withAllBucket) {
            ImageBucket all = new ImageBucket();
            all.bucketName = ALL_IMAGES_BUCKET;
            // The copied list keeps callers from changing the cache, but the ImageItem objects are
            // shared. Stored buckets are returned as they are, so their image lists are the cached
            // ones.
            all.imageList = new ArrayList<>(mAllImages);
            list.add(all);
        }
        list.addAll(mBuckets.values());
        return list;
    }

    /**
     * 所有图片，最新的在前
     */
    public synchronized List<ImageItem> getAllImagesList() {
        // Never refreshes: it builds only before the first build has happened.
        if (!mHasBuilt) {
            buildImagesBucketList();
        }
        return new ArrayList<>(mAllImages);
    }

    private void buildImagesBucketList() {
        // Cleared first so a refresh replaces the cached data instead of appending to it.
        mAllImages.clear();
        mBuckets.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ImageItem item = new ImageItem();
                    // Column indices follow the order of the columns array above.
                    item.imageId = cursor.getInt(0);
                    item.imagePath = cursor.getString(1);
                    item.thumbnailPath = item.imagePath;
                    item.title = cursor.getString(2);
                    item.size = cursor.getLong(3);
                    mAllImages.add(item);

                    String bucketId = cursor.getString(4);
                    ImageBucket bucket = mBuckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        // The bucket name is taken from the first row seen with that bucket id.
                        bucket.bucketName = cursor.getString(5);
                        mBuckets.put(bucketId, bucket);
                    }
                    bucket.imageList.add(item);
                }
            } finally {
                // Closed in finally so an exception while reading does not leave the cursor open.
                cursor.close();
            }
        }
        mHasBuilt = true;
    }
}
