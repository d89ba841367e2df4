/*
 * Adds the SportXR host token header to each request from the session data, leaving the request
 * otherwise untouched.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds the SportXR host token header.
 */
class SportXRInterceptor(private val data: SessionInterceptor.Data) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        // An empty or whitespace-only token sends the request without the header.
        if (data.hostToken.isNotBlank()) {
            requestBuilder.header("access-token-sportxr", data.hostToken)
        }

        return chain.proceed(requestBuilder.build())
    }
}
