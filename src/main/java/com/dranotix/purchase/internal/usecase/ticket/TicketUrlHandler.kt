/*
 * Contract for chained URL handlers: nextHandler links the chain, and shouldHandle reports whether
 * a URI was handled.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

interface TicketUrlHandler {

    fun nextHandler(handler: TicketUrlHandler?)

    @Throws(URISyntaxException::class)
    fun shouldHandle(uri: URI): Boolean
}
