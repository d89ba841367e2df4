/*
 * Rewrites secure-ticket requests from the v1 to the v2 API path and forwards all other requests
 * unchanged.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Intercepts requests to the secure ticket URL and updates the version from V1 to V2 in the URL.
 */
class VersionControllerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Matches anywhere in the full URL string, query included.
        return if (request.url.toString().contains(GET_TICKETS_ENDPOINT)) {
            val newRequest = request.newBuilder()
            // Replaces every /v1/ segment, e.g. /v1/events/securetickets/9 becomes
            // /v2/events/securetickets/9.
            val updatedURL = request.url.toString().replace("/v1/", "/v2/")
            val newURL: HttpUrl? = updatedURL.toHttpUrlOrNull()
            // If the rewritten string does not parse, the original URL is sent.
            newRequest.url(newURL ?: request.url)
            chain.proceed(newRequest.build())
        } else {
            chain.proceed(request)
        }
    }

    private companion object {
        @Deprecated("")
        const val GET_TICKETS_ENDPOINT = "events/securetickets/"
    }
}
