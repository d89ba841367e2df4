/*
 * Abstraction for ending the session; implementations decide what gets cleared.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

interface LogoutInteractor {
    fun logout()
}
