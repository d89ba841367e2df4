/*
 * Suspend lambda for a menu action: it logs out through the SDK, and in logout's callback finishes
 * the host activity, if there is one, then runs the supplied callback.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

import kotlinx.coroutines.CoroutineScope

internal class EventsContainerFragmentSetupMenuOnMenuItemSelectedClosure1x1x1(
    private val fragment: EventsContainerFragment,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TicketsSDKSingleton.logout(fragment.requireContext()) {
            fragment.activity?.finish()
            callback()
        }
    }
}
