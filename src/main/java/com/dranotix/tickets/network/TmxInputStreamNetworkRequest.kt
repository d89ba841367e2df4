package com.dranotix.tickets.network

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * Downloads a file (such as a third-party ticket) as raw bytes.
 */
class TmxInputStreamNetworkRequest(
    method: Int,
    url: String?,
    errorListener: Response.ErrorListener?,
    private val listener: Response.Listener<ByteArray>?,
    private val params: Map<String, String>?
) : Request<ByteArray>(method, url, errorListener) {

    /** Headers of the last response, for callers that need the file name or type. */
    var responseHeaders: Map<String, String>? = null
        private set

    init {
        setShouldCache(false)
    }

    override fun getParams(): Map<String, String>? = params

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        responseHeaders = response.headers
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ByteArray) {
        listener?.onResponse(response)
    }
}
