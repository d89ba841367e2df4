package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

 object OkHttpSingleton {

    private const val CACHE_FILE_NAME = "http-cache"

    private var cache: Cache? = null

    /**
     * Call one time for instance [OkHttpClient].
     */
     fun provideOkHttpClient(context: Context): OkHttpClient {
        return generateOkHttpClient(context)
    }

    /**
     * Generates an [OkHttpClient] with cache instance.
     */
    private fun generateOkHttpClient(context: Context) =
        OkHttpClient.Builder()
            .cache(generateCacheDir(context))
            .addInterceptor(GatewayInterceptor())
            .build()

    /**
     * Generates an [Cache] instance.
     */
    @Synchronized
    private fun generateCacheDir(context: Context): Cache {
        // One Cache per directory: several instances on the same directory would corrupt it.
        // Int.MAX_VALUE as the size limit, about 2 GB, means eviction in practice only happens on
        // entry expiry.
        val directory = File(context.cacheDir, CACHE_FILE_NAME)
        return cache?.takeIf { it.directory == directory }
            ?: Cache(directory, Int.MAX_VALUE.toLong()).also { cache = it }
    }
}
