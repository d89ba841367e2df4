/*
 * Stops the URL handler chain with false when the host contains "ccp.tmconst.com". Every other URI
 * is forwarded to the next handler, or gives false if none is linked.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketVFAppNotSupportedUrlHandler : TicketUrlBaseHandler() {

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isVFAppNotSupported(uri)) {
            false
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    private fun isVFAppNotSupported(uri: URI) = uri.host.contains("ccp.tmconst.com")
}
