/*
 * Declares the two sides of the tickets pager screen for one event and its tickets. Presenter
 * offers getters for the event, its tickets, order data and feature flags, plus void commands for
 * transfer, resale, upgrade, MFA and tap handling. View offers void methods that show, hide or
 * update buttons, dialogs, pages and progress, given the values to display. Both sides declare
 * setTicketsLoading(boolean) and startSendTextSMS with the same SmsData type. The event and ticket
 * types come from the imported TmxEventListModel.EventInfo and
 * TmxEventTicketsResponseBody.EventTicket.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.tickets.EventOrders;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HealthCheck;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI;

import java.util.List;

/**
 * List of view and presenter methods for operating
 * on data from the server regarding one presence event and a list of tickets
 */
public interface TmxTicketsPagerContract {

    /**
     * Methods that return lists, strings or booleans are queries. The void ones are commands whose
     * effect is left to the implementation.
     */
    interface Presenter {

        EventInfo getEventInfo();

        List<EventTicket> getAllTickets();

        List<OrderData> getOrderDataList();

        void doSitWithFriendsTickets();

        void doNotGoingTickets();

        void doUpgradeTickets();

        String getEventId();

        String getEventName();

        String getVenueId();

        boolean isSportsXR();

        void onPageChanged(int position);

        /**
         * The caller supplies a LifecycleCoroutineScope, so any coroutine work an implementation
         * starts can be bound to that owner's lifecycle.
         */
        void start(final LifecycleCoroutineScope lifecycleScope);

        List<EventTicket> getTransferableTickets();

        void setTransferableTickets(List<EventTicket> transferableTickets);

        void setSaleableTickets(List<EventTicket> saleableTickets);

        /**
         * Unlike TmxTicketsPagerAdapter.setTicketsLoading, this method takes no Context.
         */
        void setTicketsLoading(boolean isLoading);

        EventSource getEventSource();

        boolean hasThirdParty();

        boolean isTransferEnabledForTickets();

        boolean isSellEnabledForTickets();

        void enableRefreshTicketsView();

        void disableRefreshTicketsView();

        void handleRefreshTicketsView();

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData);

        void calculateTicketCardHeight();

        void startTransfer();

        void onTransferDismissed();

        void startResale();

        void onMoreOptionsTapped();

        void onHealthCheckMoreInfoTapped();

        void onTransferForSeriesOkay();

        void onTransferResaleDisabledLabelClicked();

        void experienceBtnClick();

        void handleTransfer();

        boolean isMoreTicketActionsModuleDisabled();

        void onDynamicActionTapped(TmxEventTicketsResponseBody.TicketAction action);

        void handleSell();

        boolean isManageTicketsEnabled();

        boolean hasSaleableTickets();

        boolean hasHealthCheck();

        void updateActionButtonsState(boolean isEnableFlag);

        boolean isSeatUpgradesModuleDisabled();

        EventOrders getPresenceEventOrder();

        String getManageTicketsUrl();

        /**
         * These are three MFA outcomes for transfer: success, an error carrying an MFAErrorType,
         * and the invalid Dvt case, which takes no argument.
         */
        void onMfaForTransferSuccess();

        void onMfaForTransferError(MFAErrorType typeErr);

        void onMfaTransferInvalidDvtError();

        /**
         * Takes the whole ticket list, a page index (the parameter is spelled postion) and one
         * ticket.
         */
        void updateAdapter(List<EventTicket> allTickets, int postion, EventTicket eventTicket);

        boolean isManageTicketsLabelEnabled();
    }

    /**
     * Every method returns void, so the View only receives values and sends nothing back through
     * this interface.
     */
    interface View {

        void setCurrentPageItem(int position);

        void populateEventList(List<EventTicket> listOfTickets);

        /**
         * Takes the full list, separate saleable and transferable lists, and a single ticket.
         * These are the same EventTicket list types the presenter's setSaleableTickets and
         * setTransferableTickets accept.
         */
        void swapAdapterData(List<EventTicket> listOfTickets,
                             List<EventTicket> saleableTickets,
                             List<EventTicket> transferableTicket,
                             EventTicket eventTicket);

        void barcodeSelected(int position, boolean isReady, EventTicket ticketInfo);

        void showError(final String message);

        /**
         * hasMappingId is a boxed Boolean, so an implementation must handle null before unboxing
         * it in a condition.
         */
        void launchResaleWebView(String accessToken, EventSource eventSource, 
        List<EventTicket> listOfTickets, Boolean hasMappingId);

        void startNAMResale(String accessToken, EventSource eventSource);

        void startNAMTransfer(String accessToken, EventSource eventSource);

        void startAssign(EventUI eventUI);

        void editAssign(EventUI eventUI,  List<EventTicket> listOfTickets);

        void hideSendButton();

        void hideSellButton();

        void sendTickets();

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData);

        void setTicketsLoading(boolean isLoading);

        void hideTicketActions();

        void showTicketActions(List<TmxEventTicketsResponseBody.TicketAction> ticketActions);

        void setTicketCardHeight(float ticketCardHeight);

        void setSellButtonState(boolean isEnabled);

        void setTransferButtonState(boolean isEnabled);

        void setupSeekgeekSellButton(String eventId);

        void refreshTicketsView();

        void navigateTo(int pageNum);

        /**
         * Takes three flags. displayTransferResaleDisabledPopup below takes the same hasThirdParty
         * and isPackageView but not canResaleTransferFalsly.
         */
        void showCannotTransferResaleLabel(boolean hasThirdParty, boolean canResaleTransferFalsly, boolean isPackageView);

        void displaySellActionButton(boolean isCardPDFOnly);

        void displaySendActionButton(boolean enabled);

        void displayExperienceActionButton(boolean isCardPDFOnly);

        void setExperienceButtonState(boolean isMenuItemEnabled);

        void displayMoreOptionsButton(boolean isEnabled);

        void hideMoreOptionsButtonBar();

        void displayTicketActionActivity(String experienceUrlValue);

        void setMoreOptionsButtonState(boolean isEnabled);

        void displayVenueBanner(boolean isSportsXR);

        void displaySeriesDialog();

        void displayPopup();

        /**
         * Takes a Context named applicationContext together with the transferable tickets.
         */
        void sendTransferInitiateAnalyticEvent(
                List<EventTicket> transferableTickets, 
                Context applicationContext);

        void displayHealthCheckRow(boolean hasHealthCheck, HealthCheck healthCheck);

        void showHealthCheckDialog(HealthCheck healthCheck);

        void displayTransferResaleDisabledPopup(boolean hasThirdParty, boolean isPackageView);

        void displayMfaForTransfer();

        @Deprecated
        void hideExperienceButtonBar();

        @Deprecated
        void showExperienceButtonBar();

        void showMoreOptionsButtonBar();

        void updateExperienceActionSheet(boolean isEventInOrderAction, boolean isSellingAllowedFlag, boolean isTransferAllowedFlag);

        void displayExperienceMenuItem(boolean isVisible);

        void setTransferButtonProgress(boolean isTransferProgress);

        /**
         * This method and setResaleActionButtonProgress name their flag isTransferProgress, as
         * setTransferButtonProgress does.
         */
        void setResaleButtonProgress(boolean isTransferProgress);

        void setResaleActionButtonProgress(boolean isTransferProgress);
    }
}
