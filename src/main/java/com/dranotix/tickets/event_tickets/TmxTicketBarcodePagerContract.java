/*
 * Contract between the ticket barcode pager screen and its presenter: the presenter pushes the
 * ticket list, start page and background to the view, and the view reports page changes and asks
 * for ticket indices.
 */
package com.dranotix.tickets.event_tickets;

import java.util.List;

interface TmxTicketBarcodePagerContract {
    interface View {
        void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int currentPosition);

        void displayBackgroundImage(String radialBackgroundUrl, int vipColor);

        void showTOTPModal();

        int getCurrentPagerIndexPosition();
    }

    interface Presenter {
        void start();

        void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int startPagerPosition);

        void pageChanged(int position);

        int getCurrentTicketIndex(int pagerPosition);
    }

    interface BackgroundChangeListener {
        /**
         * Carries the background image URL, VIP text color and the pager position that was
         * switched to.
         */
        void onBackgroundChanged(String imageUrl, int vipTextColor, int newPosition);
    }
}
