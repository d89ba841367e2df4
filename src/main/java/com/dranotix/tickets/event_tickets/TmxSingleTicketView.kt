package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranotix.tickets.databinding.TicketsFragmentTicketBinding

/**
 * One ticket card of the pager: section, row and seat (or general admission) and the entry gate
 * of the ticket passed under "ticket_info_object_key".
 */
class TmxSingleTicketView : Fragment() {

    /** Implemented by the parent that can start the Google Wallet sign-in for a ticket. */
    interface GoogleWalletCallback {
        fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String)
    }

    private var binding: TicketsFragmentTicketBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val card = TicketsFragmentTicketBinding.inflate(inflater, container, false)
        binding = card
        return card.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ticket = arguments?.getSerializable("ticket_info_object_key") as? TmxEventTicketsResponseBody.EventTicket ?: return
        val card = binding ?: return
        with(card.ticketsLayoutSectionRowSeat) {
            ticketsDescRightBarSection.text = ticket.mSectionLabel.getDisplayTextForLabel()
            ticketsDescCenterBarRow.text = ticket.mRowLabel.getDisplayTextForLabel()
            ticketsDescLeftBarSeat.text = ticket.getSeatInfo()
            ticketsGeneralAdmissionLabel.visibility = if (ticket.isSeatTypeGA) View.VISIBLE else View.GONE
        }
        card.ticketsTvGate.text = ticket.mEntryGate.orEmpty()
        card.ticketsTvGate.visibility = if (ticket.mEntryGate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): TmxSingleTicketView = TmxSingleTicketView().apply {
            arguments = args
        }
    }
}
