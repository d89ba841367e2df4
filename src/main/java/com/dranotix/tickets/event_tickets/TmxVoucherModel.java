/*
 * Flattens the added values of a list of tickets into one voucher list, which the voucher pager
 * presenter reads.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the added values (vouchers) of a list of tickets.
 */
class TmxVoucherModel {

    /**
     * Never null: the constructor creates it, and afterwards it is only cleared and refilled.
     */
    private List<EventTicket.AddedValue> vouchers;

    TmxVoucherModel(List<EventTicket> tickets) {
        vouchers = new ArrayList<>();

        if (tickets != null) {
            createVouchers(tickets);
        }
    }

    /**
     * Rebuilds from scratch and requires tickets to be non-null. Tickets whose addedValues is null
     * or empty add nothing; tickets with 2, 0 and 1 added values give 3 vouchers in ticket order.
     */
    void createVouchers(List<EventTicket> tickets){
        vouchers.clear();
        for (EventTicket ticket : tickets) {
            if (ticket.addedValues != null &&
                    !ticket.addedValues.isEmpty()) {
                vouchers.addAll(ticket.addedValues);
            }
        }
    }

    /**
     * Returns the live list, so a later createVouchers call also changes what earlier callers
     * hold.
     */
    List<EventTicket.AddedValue> getVouchers() {
        return vouchers;
    }
}
