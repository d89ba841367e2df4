/*
 * Passes URIs whose path contains "lnplus" or "extstream" to the registered callback and reports
 * them as handled. Other URIs go to the next handler, or give false when there is none.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketLiveNationStreamUrlHandler : TicketUrlBaseHandler() {

    /**
     * While this is unset, matching URIs still return true with no action taken.
     */
    private var handleUrlForLiveNationStream: ((URI) -> Unit)? = null

    fun setUpListener(handleUrlForLiveNationStream: ((URI) -> Unit)) {
        this.handleUrlForLiveNationStream = handleUrlForLiveNationStream
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isLiveNationStream(uri)) {
            handleUrlForLiveNationStream?.invoke(uri)
            true
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    private fun isLiveNationStream(uri: URI) = uri.path.contains("lnplus") || uri.path.contains("extstream")
}
