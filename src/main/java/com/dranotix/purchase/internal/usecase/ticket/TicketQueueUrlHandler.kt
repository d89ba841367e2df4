/*
 * Sends URIs whose host contains one of the queue host fragments to the registered callback and
 * reports them as handled. Other URIs go to the next handler, or give false when there is none.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketQueueUrlHandler : TicketUrlBaseHandler() {

    /**
     * If this is never set, queue URIs still return true without any action.
     */
    private var handleUrlForQueue: ((URI) -> Unit)? = null

    fun setUpListener(handleUrlForQueue: ((URI) -> Unit)) {
        this.handleUrlForQueue = handleUrlForQueue
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isQueue(uri)) {
            handleUrlForQueue?.invoke(uri)
            true
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    private fun isQueue(uri: URI) =
        uri.host.contains("queue.ticketmaster") || uri.host.contains("ticketmastertest.queue-it.net") || uri.host.contains("queue.livenation")
}
