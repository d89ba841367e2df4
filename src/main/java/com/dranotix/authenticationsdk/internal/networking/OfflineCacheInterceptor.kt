/*
 * Changes each request's cache rules only when NetworkUtils reports no connection; otherwise the
 * request goes on unchanged.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a connection, answers requests from the HTTP cache (stale entries allowed for a week)
 * instead of the network.
 */
internal class OfflineCacheInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With onlyIfCached, OkHttp answers with 504 instead of using the network when the cache
        // has no usable entry.
        if (!NetworkUtils.isInternetConnected(context)) {
            request = request.newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(MAX_STALE_DAYS, TimeUnit.DAYS)
                        .build()
                )
                .removeHeader("Pragma")
                .build()
        }
        return chain.proceed(request)
    }

    private companion object {
        /**
         * Read in days by maxStale: a cached entry up to seven days past its freshness is still
         * served.
         */
        const val MAX_STALE_DAYS = 7
    }
}
