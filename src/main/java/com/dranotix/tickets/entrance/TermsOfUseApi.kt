/*
 * Fetches the terms-of-use text and posts the user's acceptance through the shared request queue.
 * Both outcomes go to an optional Consumer as a Response pair. Each call builds an anonymous
 * listener, wraps it in the success and error adapters, tags the request and enqueues it, then
 * returns without waiting. Acceptance is a POST to a URL built from global constants plus a
 * version query parameter. It carries whichever backend access tokens the TokenManager currently
 * holds.
 */
package com.dranotix.tickets.entrance

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.util.Consumer
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener

class TermsOfUseApi(private val context: Context, private val requestQueue: TmxNetworkRequestQueue) {


    /**
     * The URL is used as given. On success the body is passed on with a null error; on failure the
     * text is "" and the error string is passed through, possibly null.
     */
    fun loadTermsOfUse(termsOfUseUrl: String?, consumer: Consumer<Response>?) {
        val getTermsListener = object : TmxNetworkRequestListener {
            override fun onResponse(response: String?) {
                consumer?.accept(Response(response, null))
            }

            override fun onError(statusCode: Int, error: String?) {
                consumer?.accept(Response("", error))
            }
        }

        val tmTermsOfUseRequest = TmxNetworkRequest(context, Request.Method.GET, termsOfUseUrl, "", true, true,
                true, TmxNetworkResponseListener(getTermsListener), TmxNetworkResponseErrorListener(getTermsListener))

        tmTermsOfUseRequest.tag = RequestTag.GET_TERMS_OF_USE
        requestQueue.addNewRequest(tmTermsOfUseRequest)
    }

    fun acceptTermsOfUse(termsVersion: String?, consumer: Consumer<Response>?) {


        val acceptTermsListener = object : TmxNetworkRequestListener {
            override fun onResponse(response: String?) {
                // The response body is ignored, so a null error is the only sign that acceptance
                // succeeded.
                consumer?.accept(Response("", null))
            }

            override fun onError(statiusCode: Int, error: String?) {
                // A null or empty error becomes "Unknown error", so on failure the consumer always
                // gets a non-empty message.
                val errorMessage = if (error.isNullOrEmpty()) "Unknown error" else error
                consumer?.accept(Response("", errorMessage))
                // The failure is also reported to the global error handler, with the HTTP status
                // converted to a Double.
                val er = ErrorResponse(statiusCode.toDouble(), errorMessage)
                HandlerErrorResponse.handlerError.sendErrorResponse(er)
            }
        }

        val responseListener = TmxNetworkResponseListener(acceptTermsListener)

        val responseErrorListener = TmxNetworkResponseErrorListener(acceptTermsListener)


        val url = getAcceptTermsUrl(termsVersion)

        val request = object : TmxNetworkRequest(context, Request.Method.POST, url, "", true, true,
                true, responseListener, responseErrorListener) {
            // Adds the available backend access tokens to the request headers
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers = super.getHeaders().toMutableMap()
                // Without a login API instance the headers cannot be built, so the request fails
                // with AuthFailureError instead of going out unauthenticated.
                TMLoginApi.getInstance(context) ?: throw AuthFailureError()
                var token = TokenManager.getInstance(context)
                        .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                // Each header is added only when that backend has a non-empty token; with neither
                // token the request carries just the base headers.
                if (!TextUtils.isEmpty(token))
                    headers["Access-Token-Archtics"] = token
                token = TokenManager.getInstance(context)
                        .getAccessToken(TMLoginApi.BackendName.MICROFLEX)
                if (!TextUtils.isEmpty(token))
                    headers["Access-Token-Mfx"] = token
                return headers
            }
        }
        request.tag = RequestTag.ACCEPT_TERMS_OF_USE
        requestQueue.addNewRequest(request)
    }

    private fun getAcceptTermsUrl(termsVersion: String?): String {
        // For version "3" this yields the base URL, then the config segment, then
        // "/member/account/termsOfUse/accept?version=3", with the value encoded by
        // appendQueryParameter.
        val uri = Uri.parse(
                "${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}${ACCEPT_TERMS_PATH}")
                .buildUpon()
                .appendQueryParameter(ACCEPT_TERMS_VERSION_PARAM, termsVersion)
                .build()

        return uri.toString()
    }

    companion object {
        private const val ACCEPT_TERMS_PATH = "/member/account/termsOfUse/accept"
        private const val ACCEPT_TERMS_VERSION_PARAM = "version"
    }

    /**
     * error is null on success; response holds text only after a successful load and is ""
     * otherwise.
     */
    data class Response(val response: String?, val error: String?)
}
