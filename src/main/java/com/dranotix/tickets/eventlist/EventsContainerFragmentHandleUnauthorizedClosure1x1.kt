/*
 * Handles an unauthorized response by logging out through the SDK, and in logout's callback
 * launches the SDK login intent through the fragment's result launcher. The Unit argument is
 * ignored.
 */
package com.dranotix.tickets.eventlist

import androidx.fragment.app.FragmentActivity

import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

internal class EventsContainerFragmentHandleUnauthorizedClosure1x1(
    private val activity: FragmentActivity,
    private val fragment: EventsContainerFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        TicketsSDKSingleton.logout(activity) {
            fragment.resultLauncher.launch(
                TicketsSDKSingleton.getLoginIntent(activity)
            )
        }
    }
}
