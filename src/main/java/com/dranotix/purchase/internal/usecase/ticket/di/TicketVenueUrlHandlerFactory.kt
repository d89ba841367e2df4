/*
 * Creates a TicketVenueUrlHandler for the Koin module; its empty constructor means the scope
 * supplies nothing.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketVenueUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketVenueUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketVenueUrlHandler {
        return TicketVenueUrlHandler()
    }
}
