/*
 * Keeps the titles of the first two tabs in step with the event list state. Counter states append
 * counts to the titles, and a reset restores the plain titles.
 */
package com.dranotix.tickets.eventlist

import com.google.android.material.tabs.TabLayout
import com.dranotix.tickets.event_tickets.EventListState

internal class EventsFragmentObserveStateClosure1x1(
    private val mTabLayout: TabLayout,
    private val fragment: EventsFragment
) : suspend (EventListState) -> Unit {
    /**
     * updates the titles with the event counts,
     */
    override suspend fun invoke(listState: EventListState) {
        // A base title T with upcomingEvents = 4 becomes "T (4)". A missing tab is skipped by the
        // safe call, and any other state leaves the titles as they are.
        if (listState is EventListState.EventTabCounters) {
            mTabLayout.getTabAt(0)?.text =
                fragment.getString(EventsFragment.EVENT_TAB_TITLES[0]) + " (" + listState.upcomingEvents + ")"
            mTabLayout.getTabAt(1)?.text =
                fragment.getString(EventsFragment.EVENT_TAB_TITLES[1]) + " (" + listState.pastEvents + ")"

        } else if (listState is EventListState.Reset) {
            // A reset reapplies only the base strings at indexes 0 and 1, which removes the
            // counts.
            mTabLayout.getTabAt(0)?.text = fragment.getString(EventsFragment.EVENT_TAB_TITLES[0])
            mTabLayout.getTabAt(1)?.text = fragment.getString(EventsFragment.EVENT_TAB_TITLES[1])
        }
    }
}
