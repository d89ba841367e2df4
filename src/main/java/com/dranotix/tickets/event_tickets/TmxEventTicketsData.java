/*
 * Mutable holder for one event's ticket lists: all tickets, the showable ones with their
 * transfer-state and posting-state subsets, transferable and resellable tickets, and posting and
 * transfer details. Its package-visible fields are filled and read directly by other code.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;

import java.util.ArrayList;
import java.util.List;

class TmxEventTicketsData {
    List<TmxPostingDetailsResponseBody.TmxPostingItem> mPostingDetails = new ArrayList<TmxPostingDetailsResponseBody.TmxPostingItem>();
    List<TmxEventTicketsResponseBody.EventTicket> mAllTicketsList = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxEventTicketsResponseBody.EventTicket> mShowableTicketsList = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxEventTicketsResponseBody.EventTicket> mShowableTransferStateTickets = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxEventTicketsResponseBody.EventTicket> mShowablePostingStateTickets = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxEventTicketsResponseBody.EventTicket> mTransferrableTickets = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxEventTicketsResponseBody.EventTicket> mResellableTickets = new ArrayList<TmxEventTicketsResponseBody.EventTicket>();
    List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> mTransferDetails = new ArrayList<TmxTransferDetailsResponseBody.TmxTransferDetailItem>();

    /**
     * Empties the lists in place, so code holding a reference to one of them sees it empty.
     * mPostingDetails is left as it is.
     */
    void clear() {
        mAllTicketsList.clear();
        mShowableTicketsList.clear();
        mShowableTransferStateTickets.clear();
        mShowablePostingStateTickets.clear();
        mTransferrableTickets.clear();
        mResellableTickets.clear();
        mTransferDetails.clear();
    }
}
