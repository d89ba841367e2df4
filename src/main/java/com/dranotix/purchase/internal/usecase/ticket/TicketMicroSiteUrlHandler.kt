/*
 * Stops the URL handler chain with false for any URI on one of the listed hosts. All other URIs
 * are forwarded to the next handler, and the result is false when none is linked.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketMicroSiteUrlHandler : TicketUrlBaseHandler() {

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isMicroSite(uri)) {
            false
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    /**
     * Matching is by substring on the host, so "dranotix.com" also covers "dranotix.com.au" and
     * "shop.dranotix.com".
     */
    fun isMicroSite(uri: URI): Boolean = uri.host.contains("dranotix.com") ||
            uri.host.contains("ticketmaster.ca") ||
            uri.host.contains("livenation.ca") ||
            uri.host.contains("livenation.com") ||
            uri.host.contains("ticketmaster.net") ||
            uri.host.contains("livenation.net") ||
            uri.host.contains("ticketmastertest") ||
            uri.host.contains("ccp.tmconst.com") ||
            uri.host.contains("americanexpress.com")

}
