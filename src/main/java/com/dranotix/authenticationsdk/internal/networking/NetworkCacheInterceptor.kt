package com.dranotix.authenticationsdk.internal.networking

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for cache implementation.
 */
internal class NetworkCacheInterceptor(private val shouldCache: Boolean = true) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder().apply {
            if (chain.request().header("Cache-Control") == null) {
                // With shouldCache true this gives "public, max-age=300"; with false just
                // "public".
                header("Cache-Control", "public${if (shouldCache) { ", max-age=${cacheTime}" } else ""}")
            }
        }.removeHeader("Pragma").build()
    }
}
