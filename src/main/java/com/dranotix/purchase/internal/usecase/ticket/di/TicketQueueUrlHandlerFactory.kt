/*
 * Creates a TicketQueueUrlHandler for the Koin module; the empty constructor means no scope lookup
 * is made.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketQueueUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketQueueUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketQueueUrlHandler {
        return TicketQueueUrlHandler()
    }
}
