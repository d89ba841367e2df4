/*
 * Stops the URL handler chain with false for event detail pages. Any other URI is forwarded to the
 * next handler, and the result is false when none is linked.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketEventDetailsPageUrlHandler : TicketUrlBaseHandler() {

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isEventDetailsPage(uri)) {
            false
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    /**
     * These are substring tests, so "/events/..." matches too, as does any path on a host
     * containing "americanexpress.com".
     */
    private fun isEventDetailsPage(uri: URI) =
        uri.path.contains("event") || uri.path.contains("distil_identify_cookie") || uri.host.contains(
            "americanexpress.com"
        )
}
