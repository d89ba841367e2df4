package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dranotix.tickets.databinding.TicketsTicketsScreenBinding
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody
import com.dranotix.tickets.util.PresenceSdkFileUtils

/**
 * The ticket cards of one event, one page per ticket. The tickets are read back from the file
 * named by the "event_tickets" argument; the parent (see EventTicketsListView) is told through
 * [RequestTickets] when the list has to be fetched again.
 */
class TmxTicketsPagerView : Fragment() {

    /** Implemented by the parent that owns the ticket list. */
    interface RequestTickets {
        fun onCancelTransferStarted(responseBody: TmxCancelTransferResponseBody?, eventSource: EventSource?)
        fun onCancelPostingStarted(mPostingId: String?)
        fun refreshTicketsView()
        fun onTicketsChanged(curPostion: Int, hasLoaded: Boolean)
    }

    private var binding: TicketsTicketsScreenBinding? = null
    private var tickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = TicketsTicketsScreenBinding.inflate(inflater, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        tickets = PresenceSdkFileUtils.retrieveTicketList(requireContext(), args.getString("event_tickets"))
        val eventInfo: TmxEventListModel.EventInfo? = args.getParcelable("selected_event")
        val screen = binding ?: return
        screen.ticketsVpEventTickets.adapter =
            TmxTicketsPagerAdapter(childFragmentManager, tickets, eventInfo, args.getBoolean("is_loading", false))
        screen.ticketsCpiTickets.count = tickets.size
        screen.ticketsCpiTickets.visibility = if (tickets.size > 1) View.VISIBLE else View.GONE
        screen.ticketsVpEventTickets.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                screen.ticketsCpiTickets.selection = position
            }
        })
        // A ticket asked for by the caller (a deep link or a returning barcode screen) is shown first.
        val ticketToSelect = args.getSerializable("ticket_to_select") as? TmxEventTicketsResponseBody.EventTicket
        tickets.indexOfFirst { it.mTicketId != null && it.mTicketId == ticketToSelect?.mTicketId }
            .takeIf { it >= 0 }
            ?.let { navigateTo(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the ticket at pageNum; out-of-range pages are ignored. */
    fun navigateTo(pageNum: Int) {
        if (pageNum in tickets.indices) {
            binding?.ticketsVpEventTickets?.currentItem = pageNum
        }
    }

    companion object {
        fun newInstance(args: Bundle): TmxTicketsPagerView = TmxTicketsPagerView().apply {
            arguments = args
        }
    }
}
