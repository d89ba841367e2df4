/*
 * Declares the contract between a ticket barcode presenter and its view. The presenter supplies
 * the event and ticket ids and handles start, wallet clicks, ticket updates and colorization. The
 * view exposes one display method per part of the ticket screen.
 */
package com.dranotix.tickets.event_tickets;

import android.content.res.Resources;

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI;

import java.util.List;

public interface TmxTicketBarcodeContract {
    interface Presenter {
        String getEventId();
        String getTicketId();
        void updateTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo);
        void saveToGoogleWalletClicked();
        void saveToAndroidPayClicked();
        /**
         * Receives whether the start follows an orientation change, along with the resources to
         * use.
         */
        void start(final boolean isOrientationChanged, Resources resources);
        void handleLiveNationColorization();
    }
    interface View {
        void displayTicketHeading(String heading);
        void displayEntryGate(String entryGate);
        void displayCustomerName(String name);
        void displaySecuredEntryView(String securedEntryLink, boolean isRebrand);
        void displayCustomerReferenceNumber(String referenceNumber);
        void displayGoogleWalletButton(boolean shouldDisplay);
        void displaySaveToPhoneButton(boolean shouldDisplay);
        void displayGoogleWallet(String jwt, TmxEventTicketsResponseBody.EventTicket ticketInfo);
        /**
         * Takes the wallet eligibility status string and the wallet token as separate values.
         */
        void displayAndroidPay(String walletEligiblityStatus, String walletJwt);
        void displayDeliverableTicket(String ticketUrl, boolean isThirdParty);
        void displaySuperBowlTicket(String user, String eventName, String venueName, TmxEventTicketsResponseBody.Delivery delivery);
        void displaySeatSupressionViews(SeatSupression suppressionType);
        void displaySeatRestrictions(List<TMXSeatData.SeatRestriction> seatRestrictions);
        void displayDelayedTicket();
        void disableScreenCapture();
        /**
         * The background, label and header foreground colors are passed as strings.
         */
        void applyLiveNationColorization(final String backgroundColor, final String labelColor,
                final String headerForegroundColor);
        /**
         * Lets the presenter ask the view whether colorization is supported.
         */
        boolean isAppSupportingColorization();
        void showProgress(boolean shouldShow);
        void showNoInternetDialog();
        void updateTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo);
        void displayAssignTicket(final TicketPreviewUI ticketPreviewUI, final int mode);
    }
}
