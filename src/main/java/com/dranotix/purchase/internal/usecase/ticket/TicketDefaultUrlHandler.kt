/*
 * Terminal link of the URL handler chain. It never consults a next handler, runs the registered
 * callback if one is set, and always reports the URI as handled.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

class TicketDefaultUrlHandler : TicketUrlBaseHandler() {

    private var handleUrlForDefaultCase: ((URI) -> Unit)? = null

    fun setUpListener(handleUrlForDefaultCase: ((URI) -> Unit)) {
        this.handleUrlForDefaultCase = handleUrlForDefaultCase
    }

    override fun shouldHandle(uri: URI): Boolean {
        handleUrlForDefaultCase?.invoke(uri)
        return true
    }
}
