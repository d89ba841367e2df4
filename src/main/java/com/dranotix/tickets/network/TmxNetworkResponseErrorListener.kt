/*
 * Turns a Volley failure into a status code and a message for a TmxNetworkRequestListener,
 * decoding the response body when one exists.
 */
package com.dranotix.tickets.network

import com.android.volley.Response
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset

internal class TmxNetworkResponseErrorListener(private val listener: TmxNetworkRequestListener) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {

        // This uses the HTTP status when a response came back. Otherwise it uses -2 for a
        // TimeoutError and -1 for any other failure, including a null error.
        val statusCode = error?.networkResponse?.statusCode
            ?: if ((error is TimeoutError)) ERROR_TIMEOUT else ERROR_EMPTY

        val data = if (error?.networkResponse != null) error.networkResponse.data else null
        var errorMessage: String? = null
        if (data != null) {
            val headers = error?.networkResponse?.headers
            // The charset comes from the Content-Type header, and Volley's default is used when no
            // charset is given.
            val charset = HttpHeaderParser.parseCharset(headers)
            errorMessage = String(data, Charset.forName(charset))
        } else if (error != null) {
            // When there is no body, the exception's class name serves as the message.
            errorMessage = error.javaClass.name
        }
        listener.onError(statusCode, errorMessage)
    }

    companion object {
        const val ERROR_EMPTY = -1
        const val ERROR_TIMEOUT = -2
    }
}
