package com.dranotix.authenticationsdk.internal.networking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The gateway's address is a setting: when the system property "tm.gateway.url" is set, every
 * request of the SDK (keys, accounts, member, MFA, binding and token endpoints, whatever host the
 * configuration names) goes to that server, keeping its path and query.
 */
internal class GatewayInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val gateway = System.getProperty(GATEWAY_URL_PROPERTY)?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(gateway.scheme)
            .host(gateway.host)
            .port(gateway.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val GATEWAY_URL_PROPERTY = "tm.gateway.url"
    }
}
