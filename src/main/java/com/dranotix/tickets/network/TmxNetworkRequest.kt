/*
 * A Volley request that sends an optional JSON string and returns the response as text. Headers
 * are built when Volley asks for them, so the enable calls must happen before the request runs.
 * The common headers always go out; device and member ids are sent only when the id flag is on,
 * and backend tokens are sent when the auth flag and that backend's flag are both on. The body is
 * decoded with the charset named in the response headers, or UTF-8 by default, and failures are
 * retried through TmxRetryPolicy.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.dranotix.tickets.common.appendUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper
import java.nio.charset.Charset

/**
 * A text request to the ticketing gateway. It sends the SDK's common headers (API key, locale,
 * client version, device and member ids) and the access token of each backend the caller enables
 * with [enableHostRequest], [enableArchticsRequest] and [enableMfxRequest].
 */
open class TmxNetworkRequest(
    private val context: Context,
    method: Int,
    url: String?,
    private val requestBody: String?,
    shouldCache: Boolean,
    private val shouldUseIdToken: Boolean,
    private val shouldUseAuthToken: Boolean,
    private val listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : Request<String>(method, url, errorListener) {

    /**
     * Both the id and auth flags are on and caching is off by default; JvmOverloads also gives
     * Java callers a form without shouldCache.
     */
    @JvmOverloads
    constructor(
        context: Context,
        method: Int,
        url: String?,
        requestBody: String?,
        listener: Response.Listener<String>?,
        errorListener: Response.ErrorListener?,
        shouldCache: Boolean = false
    ) : this(context, method, url, requestBody, shouldCache, true, true, listener, errorListener)

    /**
     * All three are off until enabled, so by default no access-token header is sent even with the
     * auth flag on.
     */
    private var hostRequest = false
    private var archticsRequest = false
    private var mfxRequest = false

    init {
        setShouldCache(shouldCache)
        // The retry policy is given this request along with the context.
        retryPolicy = TmxRetryPolicy(context, this)
    }

    fun enableHostRequest(enable: Boolean) {
        hostRequest = enable
    }

    fun enableArchticsRequest(enable: Boolean) {
        archticsRequest = enable
    }

    fun enableMfxRequest(enable: Boolean) {
        mfxRequest = enable
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Accept"] = ACCEPT_VALUE
        headers["Accept-Language"] = LocaleHelper.getAcceptLanguageHeader()
        // A missing consumer key still sends the header, with an empty value.
        headers["X-API-Key"] = ConfigManager.getInstance(context).consumerApiKey ?: ""
        headers["X-Tmx-Client-SDK"] = "Android v" + CommonUtils.getPsdkVersionString()
        // Despite its name, this flag adds the device id and member id, not a token.
        if (shouldUseIdToken) {
            headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(context)
            headers["Member-Id"] = UserInfoManager.getInstance(context).memberId
        }
        if (shouldUseAuthToken) {
            val tokenManager = TokenManager.getInstance(context)
            // An empty token leaves its header out instead of sending a blank value.
            if (hostRequest) {
                tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
                    .takeIf { it.isNotEmpty() }?.let { headers["Access-Token-Host"] = it }
            }
            if (archticsRequest) {
                tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                    .takeIf { it.isNotEmpty() }?.let { headers["Access-Token-Archtics"] = it }
            }
            if (mfxRequest) {
                tokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX)
                    .takeIf { it.isNotEmpty() }?.let { headers["Access-Token-Mfx"] = it }
            }
        }
        // The user agent is added after the other headers.
        headers.appendUserAgent(context)
        return headers
    }

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    /**
     * A null or empty body sends no body.
     */
    @Throws(AuthFailureError::class)
    override fun getBody(): ByteArray? =
        requestBody?.takeIf { it.isNotEmpty() }?.toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        // A null response still succeeds, with empty text and no cache entry.
        if (response == null) return Response.success("", null)
        // Missing data decodes as an empty string.
        val text = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: String?) {
        // With no listener, the response is dropped.
        listener?.onResponse(response)
    }

    companion object {
        /**
         * Sent as the Accept header on every request.
         */
        private const val ACCEPT_VALUE = "application/vnd.amgr.v1.2+json"
    }
}
