/*
 * OkHttp interceptor that copies each outgoing request and adds tokens and emails from the session
 * data before passing it down the chain.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.network.retrofit.SessionInterceptor

import okhttp3.Interceptor
import okhttp3.Response

// Adds the session headers selected by the request's "isBoth" / "isArchtics" flags.
internal class EventsContainerFragmentResolveAssignDependenciesGetRetrofitOkHttpClientClosure1x1(
    private val sessionData: SessionInterceptor.Data
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // The flags must be the exact string "true", so "True" or a missing header falls through.
        // isBoth is checked first and wins when both flags are set.
        if (original.header("isBoth") == "true") {
            requestBuilder.header("Access-Token-Archtics", sessionData.archticsToken)
            requestBuilder.header("Member-Id", sessionData.memberId)
            requestBuilder.header("x-tmx-email-archtics", sessionData.archticsEmail)
            requestBuilder.header("Authorization", "Bearer ${sessionData.archticsToken}")
            requestBuilder.header("Access-Token-Host", sessionData.hostToken)
            requestBuilder.header("x-tmx-email-host", sessionData.hostEmail)
            // header() replaces any earlier value with the same name, so this Bearer host token
            // overwrites the Archtics one set above, and the request carries only one
            // Authorization header.
            requestBuilder.header("Authorization", "Bearer ${sessionData.hostToken}")
        } else if (original.header("isArchtics") == "true") {
            requestBuilder.header("Access-Token-Archtics", sessionData.archticsToken)
            requestBuilder.header("Member-Id", sessionData.memberId)
            requestBuilder.header("x-tmx-email-archtics", sessionData.archticsEmail)
            requestBuilder.header("Authorization", "Bearer ${sessionData.archticsToken}")
        } else {
            requestBuilder.header("Access-Token-Host", sessionData.hostToken)
            requestBuilder.header("x-tmx-email-host", sessionData.hostEmail)
            requestBuilder.header("Authorization", "Bearer ${sessionData.hostToken}")
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
