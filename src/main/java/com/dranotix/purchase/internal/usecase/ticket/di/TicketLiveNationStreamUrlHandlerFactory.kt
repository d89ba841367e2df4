/*
 * Creates a TicketLiveNationStreamUrlHandler for the Koin module; the handler is built with no
 * arguments, so nothing is fetched from the scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketLiveNationStreamUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketLiveNationStreamUrlHandler> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TicketLiveNationStreamUrlHandler {
        return TicketLiveNationStreamUrlHandler()
    }
}
