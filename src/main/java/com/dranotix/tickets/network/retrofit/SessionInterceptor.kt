package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in member's session headers. A request that carries the header "isBoth: true"
 * gets the Archtics and the Host tokens, "isArchtics: true" the Archtics token only, any other
 * request the Host token.
 */
class SessionInterceptor(private val data: Data) : Interceptor {

    data class Data(
        val hostToken: String,
        val archticsToken: String,
        val memberId: String,
        val hostEmail: String,
        val archticsEmail: String
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        val both = original.header("isBoth") == "true"
        val archtics = original.header("isArchtics") == "true"
        builder.removeHeader("isBoth").removeHeader("isArchtics")
        if (both || archtics) {
            builder.header("Access-Token-Archtics", data.archticsToken)
            builder.header("Member-Id", data.memberId)
            builder.header("x-tmx-email-archtics", data.archticsEmail)
            builder.header("Authorization", "Bearer ${data.archticsToken}")
        }
        if (both || !archtics) {
            builder.header("Access-Token-Host", data.hostToken)
            builder.header("x-tmx-email-host", data.hostEmail)
            builder.header("Authorization", "Bearer ${data.hostToken}")
        }
        return chain.proceed(builder.build())
    }
}
