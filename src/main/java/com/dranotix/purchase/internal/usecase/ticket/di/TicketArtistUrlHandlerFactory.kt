/*
 * Creates a TicketArtistUrlHandler for the Koin module; the handler takes no constructor
 * arguments, so nothing is resolved from the scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketArtistUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketArtistUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketArtistUrlHandler {
        return TicketArtistUrlHandler()
    }
}
