/*
 * Provides a no-argument factory function that builds a new CustomTabClient each time it is
 * invoked.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.newarchitecture.customtab.CustomTabClient

internal object EventsFragmentCustomTabClientClosure2 : () -> CustomTabClient {
    override fun invoke() = CustomTabClient()
}
