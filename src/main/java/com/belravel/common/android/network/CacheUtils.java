package com.belravel.common.android.network;

import android.content.Context;

import java.io.File;

/**
 * Sets up the HTTP caches of OkConnectionFactory: the normal one in the app's cache folder, the
 * large one (images) in external cache storage when there is some, and the offline copy.
 */
public class CacheUtils {

    public static long INTERNAL_CACHE_SIZE = 10L * 1024 * 1024;
    public static long EXTERNAL_CACHE_SIZE = 50L * 1024 * 1024;
    public static long OFFLINE_CACHE_SIZE = 20L * 1024 * 1024;

    public static void configureInternalCache(Context context) {
        OkConnectionFactory.setInternalCache(new okhttp3.Cache(new File(context.getCacheDir(), "http"), INTERNAL_CACHE_SIZE));
    }

    public static void configureExternalCache(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        OkConnectionFactory.setExternalCache(new okhttp3.Cache(new File(base, "http_large"), EXTERNAL_CACHE_SIZE));
    }

    public static void configureOfflineCache(Context context) {
        OkConnectionFactory.setOfflineCache(new Cache(new File(context.getFilesDir(), "offline"), OFFLINE_CACHE_SIZE));
    }
}
