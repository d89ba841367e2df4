package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.databinding.TicketsActivityEventTicketsBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Screen of one event's tickets, opened from the event list or by jumpToOrderOrEvent. It pages
 * between the ticket list and the add-ons web page. The event comes from the selected_event extra,
 * or, for a jump by id (JUMPTOEVENT_search_string), from the cached event list; it is handed to the
 * pages through the activity's TicketsListViewModel.
 */
class EventTicketsView : AppCompatActivity() {

    private lateinit var binding: TicketsActivityEventTicketsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketsActivityEventTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ticketsTbEventTickets.setNavigationOnClickListener { finish() }
        showTitle()

        binding.ticketsListPager.adapter = EventTicketsPagerAdapter(supportFragmentManager, lifecycle)
        // The add-ons page is a web page; swiping stays off so horizontal gestures reach it.
        binding.ticketsListPager.isUserInputEnabled = false
        TabLayoutMediator(binding.ticketsListTabLayout, binding.ticketsListPager) { tab, position ->
            tab.text = if (position == 0) TAB_TICKETS else TAB_ADD_ONS
        }.attach()
        selectEvent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new jump (SINGLE_TOP) replaces the intent, and the pages are rebuilt so they read it.
        setIntent(intent)
        showTitle()
        binding.ticketsListPager.adapter = EventTicketsPagerAdapter(supportFragmentManager, lifecycle)
        selectEvent()
    }

    private fun showTitle() {
        binding.ticketsTbEventTickets.title = findEventInfo()?.mEventName ?: ""
    }

    private fun selectEvent() {
        val eventInfo = findEventInfo() ?: return
        ViewModelProvider(this, TicketsListViewModel.Factory(TicketsListViewModel()))
            .get(TicketsListViewModel::class.java)
            .selectEventInfo(eventInfo)
    }

    /**
     * The selected_event extra, else the cached event whose event, host event, tap event or host
     * order id equals the jump's search string.
     */
    private fun findEventInfo(): TmxEventListModel.EventInfo? {
        @Suppress("DEPRECATION")
        intent?.extras?.getParcelable<TmxEventListModel.EventInfo>("selected_event")?.let { return it }
        val searchString = intent?.getStringExtra("JUMPTOEVENT_search_string") ?: return null
        val cached = TmxListDataStorage(this, TmxEventListResponseBody.TmEvent::class.java)
            .getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME) ?: return null
        return cached.map { TmxEventListModel.EventInfo(it) }.firstOrNull { info ->
            searchString == info.mEventId || searchString == info.mHostEventId ||
                searchString == info.tapEventId || info.mHostOrderIds?.contains(searchString) == true
        }
    }

    private companion object {
        const val TAB_TICKETS = "Tickets"
        const val TAB_ADD_ONS = "Add-Ons"
    }
}
