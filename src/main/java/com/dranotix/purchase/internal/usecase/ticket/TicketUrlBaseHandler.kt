/*
 * Holds the link to the next handler. Null, the default, makes subclasses that forward return
 * false.
 */
package com.dranotix.purchase.internal.usecase.ticket

abstract class TicketUrlBaseHandler : TicketUrlHandler {

    protected var nextHandler: TicketUrlHandler? = null

    override fun nextHandler(handler: TicketUrlHandler?) {
        nextHandler = handler
    }
}
