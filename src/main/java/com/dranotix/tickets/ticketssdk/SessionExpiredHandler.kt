package com.dranotix.tickets.ticketssdk

/**
 * Callback contract for the host app to learn that the user session has ended; it declares one
 * no-argument method.
 */
interface SessionExpiredHandler {

    /**
     * Callback for user session expiration
     */
    fun onSessionExpired()

}
