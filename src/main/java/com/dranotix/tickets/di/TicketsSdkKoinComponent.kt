/*
 * Base for SDK classes that resolve dependencies from the SDK's own Koin container instead of
 * Koin's global one.
 */
package com.dranotix.tickets.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

abstract class TicketsSdkKoinComponent : KoinComponent {
    // Override default Koin instance
    override fun getKoin(): Koin = TicketsSdkKoinContext.koin
}
