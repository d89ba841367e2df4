/*
 * Creates a TicketCheckoutUrlHandler for the Koin module; its constructor takes no arguments, so
 * the scope is not consulted.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketCheckoutUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketCheckoutUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketCheckoutUrlHandler {
        return TicketCheckoutUrlHandler()
    }
}
