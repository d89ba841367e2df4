/*
 * Supplies the two pages of the event tickets pager: position 0 is the ticket list and position 1
 * is the add-ons page. Any other position falls back to the ticket list.
 */
package com.dranotix.tickets.event_tickets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EventTicketsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Must match the number of positions handled in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> EventTicketsListView()
            1 -> EventTicketsAddOnsView()
            else -> EventTicketsListView()
        }
    }
}
