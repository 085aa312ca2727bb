/*
 * Glide module that sets ARGB_8888 decoding, a 10 MiB memory cache and a 100 MiB disk cache under
 * the app directory, and registers no extra components.
 */
package com.velderen.soft.vlearn.common.base.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;

import java.io.File;

public class GlideConfig implements GlideModule {
    /**
     * Four bytes per pixel, favouring quality over memory.
     */
    private static final DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;//argb8888
    // 内存缓存大小
    private static final int MAX_MEMORY_SIZE = 10 * 1024 * 1024;

    // 硬盘缓存大小
    private static final int MAX_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * Computed when the class loads, so AppPathUtils must already be set up by initAppDirPath in
     * BaseApplication.onCreate.
     */
    public static final String IMAGE_CACHE_DIR = AppPathUtils.getInstance().getAppDir()
            + File.separator
            + "IMAGE_CACHE";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(decodeFormat);

        // The memory limit works out to 10 × 1024 × 1024 = 10,485,760 bytes; least recently used
        // images are evicted beyond it.
        builder.setMemoryCache(new LruResourceCache(MAX_MEMORY_SIZE));

        // The disk limit works out to 100 × 1024 × 1024 = 104,857,600 bytes in the IMAGE_CACHE
        // folder.
        builder.setDiskCache(new DiskLruCacheFactory(IMAGE_CACHE_DIR, MAX_CACHE_SIZE));
    }


    @Override
    public void registerComponents(Context context, Glide glide) {
    }




}
