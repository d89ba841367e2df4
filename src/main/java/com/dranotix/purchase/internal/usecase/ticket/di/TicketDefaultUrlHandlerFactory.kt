/*
 * Creates a TicketDefaultUrlHandler for the Koin module; with an empty constructor, no dependency
 * is looked up in the scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketDefaultUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketDefaultUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketDefaultUrlHandler {
        return TicketDefaultUrlHandler()
    }
}
