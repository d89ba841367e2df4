/*
 * Suspend lambda that fetches the member's details from the SDK, and the result may be null. The
 * scope argument is unused, and requireContext throws if the fragment is detached.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

import kotlinx.coroutines.CoroutineScope

internal class EventsContainerFragmentLoadUserDetailsClosure1x1(
    private val fragment: EventsContainerFragment
) : suspend (CoroutineScope) -> TMMemberInfo? {

    override suspend fun invoke(scope: CoroutineScope): TMMemberInfo? =
        TicketsSDKSingleton.getDetails(fragment.requireContext())
}
