/*
 * Copies each request, sets one header on the copy and passes it on down the chain.
 */
package com.dranotix.discoveryapi

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the Prismic content API for JSON.
 */
class PrismicInterceptor : Interceptor {
    /**
     * header() replaces any Accept value the request already had.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        )
}
