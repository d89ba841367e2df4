/*
 * The Presenter starts the voucher display and swaps in vouchers from new tickets, and the View
 * shows a voucher list at a given page.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;

public interface TmxVoucherPagerContract {

    interface Presenter {

        void start();

        void swapVouchers(List<EventTicket> tickets, int currentPosition);
    }

    interface View {

        void displayVouchers(List<EventTicket.AddedValue> vouchers, int currentPosition);
    }
}
