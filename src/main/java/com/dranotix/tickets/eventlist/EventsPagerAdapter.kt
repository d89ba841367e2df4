/*
 * Supplies ViewPager2 with two event list pages: upcoming at position 0 and past at position 1.
 */
package com.dranotix.tickets.eventlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dranotix.tickets.event_tickets.EventsScreenType

class EventsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count is fixed at 2, so the pager asks only for positions 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TmxEventListView.newInstance(EventsScreenType.UPCOMING)
            1 -> TmxEventListView.newInstance(EventsScreenType.PAST)

            else -> EventsFragment()
        }
    }
}
