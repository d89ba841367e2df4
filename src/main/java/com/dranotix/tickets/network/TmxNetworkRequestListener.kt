package com.dranotix.tickets.network

/**
 * Receives the outcome of a [TmxNetworkRequest]: the body as text, or the HTTP status (or one of
 * the negative codes of [TmxNetworkResponseErrorListener]) with the error body.
 */
interface TmxNetworkRequestListener {
    fun onResponse(response: String?)

    fun onError(statusCode: Int, error: String?)
}
