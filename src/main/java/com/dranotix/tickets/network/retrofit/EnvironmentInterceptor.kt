/*
 * Stamps every outgoing request with JSON content headers, locale, SDK version, API key, user
 * agent and a device id, then passes it down the chain. Each header() call replaces any value of
 * that name already on the request, except the device id, which is only filled in when absent.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.common.buildUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds API keys to header.
 */
internal class EnvironmentInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Values are looked up on every call rather than cached here; the SDK header joins prefix
        // and version, e.g. a version string of 3.4 gives Android v3.4.
        val newRequestBuilder = request.newBuilder()
            .header(CONTENT_TYPE, CONTENT_TYPE_APP_JSON)
            .header(ACCEPT, MEDIA_TYPE)
            .header(ACCEPT_LANGUAGE, LocaleHelper.getAcceptLanguageHeader())
            .header(CLIENT_SDK, CLIENT_SDK_VALUE + CommonUtils.getPsdkVersionString())
            .header(
                "X-API-Key",
                ConfigManager.getInstance(context).getConsumerApiKey()
            )
            .header("User-Agent", context.buildUserAgent())

        //Add user id in header
        if (request.header("x-tmx-device-id") == null) {
            // Reached only when the incoming request lacks the header, so a caller-supplied device
            // id is kept.
            newRequestBuilder.header(
                "x-tmx-device-id",
                DeviceIdUtils.getUniqueUserId(context)
            )
        }

        return chain.proceed(newRequestBuilder.build())
    }

    companion object {
        private const val CLIENT_SDK = "X-Tmx-Client-SDK"
        private const val CLIENT_SDK_VALUE = "Android v"
        private const val CONTENT_TYPE_APP_JSON = "application/json"
        private const val ACCEPT = "Accept"
        private const val CONTENT_TYPE = "Content-Type"
        private const val ACCEPT_LANGUAGE = "Accept-Language"
        /**
         * Versioned vendor media type sent as Accept, while Content-Type stays plain JSON.
         */
        private const val MEDIA_TYPE = "application/vnd.amgr.v1.2+json"
    }
}
