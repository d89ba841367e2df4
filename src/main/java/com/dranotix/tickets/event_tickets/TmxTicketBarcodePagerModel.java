/*
 * Holds the full ticket list and the initially selected index, and derives from them the subset of
 * tickets whose barcode page can be shown. Pager positions refer to that filtered subset while
 * ticket indices refer to the full list, and the two position methods translate between them by
 * ticket equality. It also decides, using SharedPreferences, whether a time-sync (TOTP) popup is
 * due: rotating-symbology tickets, a game-day event, a recorded device-time change, and no popup
 * in the last 30 minutes.
 */
package com.dranotix.tickets.event_tickets;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TmxTicketBarcodePagerModel {

    /**
     * Full ticket list; swapTickets replaces it, and the filtered list is rebuilt from it on each
     * call.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> mAllTickets;
    /**
     * Index into the full list, not into the filtered list.
     */
    private int mAllTicketsIndex;
    private SharedPreferences sharedPreferences;

    TmxTicketBarcodePagerModel(List<TmxEventTicketsResponseBody.EventTicket> allTickets,
                               int allTicketsIndex,
                               SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        mAllTickets = allTickets;
        mAllTicketsIndex = allTicketsIndex;
    }

    void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        mAllTickets = tickets;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getAvailableTickets() {
        return mAllTickets;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getTicketsAvailableToRenderBarcode() {
        // Filters a copy so the full list stays intact for the index mappings.
        List<TmxEventTicketsResponseBody.EventTicket> allTickets = new ArrayList<>(getAvailableTickets());
        filterTicketsAvailableToRenderBarcode(allTickets);
        return allTickets;
    }

    private void filterTicketsAvailableToRenderBarcode(List<TmxEventTicketsResponseBody.EventTicket> allTickets) {
        Iterator<TmxEventTicketsResponseBody.EventTicket> iterator = allTickets.iterator();
        while (iterator.hasNext()) {
            TmxEventTicketsResponseBody.EventTicket eventTicket = iterator.next();

            boolean delayed = eventTicket.isInDelayedStatus();
            //If there is a valid delivery type, show the ticket no matter if there is a barcode or not.
            //The delivery type represents how the client should get the ticket if is a none/unknown one, we use the barcode/render status
            boolean hasValidDeliveryType = !TextUtils.isEmpty(eventTicket.mDeliveryServiceType)
                    && !"NONE".equalsIgnoreCase(eventTicket.mDeliveryServiceType)
                    && !"UNKNOWN".equalsIgnoreCase(eventTicket.mDeliveryServiceType);

            boolean available = "AVAILABLE".equalsIgnoreCase(eventTicket.mRenderStatus)
                    || ("NOT AVAILABLE".equalsIgnoreCase(eventTicket.mRenderStatus)
                    && (!TextUtils.isEmpty(eventTicket.getBarcode()) || !TextUtils.isEmpty(eventTicket.getBarcodeUrl())));

            // A ticket is dropped only when all three checks fail. For example, not delayed,
            // delivery type "NONE" and render status "NOT AVAILABLE" with no barcode or barcode
            // URL is removed; the same ticket with a barcode is kept.
            if (!delayed
                    && !hasValidDeliveryType
                    && !available) {
                iterator.remove();
            }
        }
    }

    int getStartPosition() {
        return mAllTicketsIndex;
    }

    int getStartPositionForBarcode() {
        // Maps the start index in the full list to a pager position in the filtered list; returns
        // 0 if that ticket was filtered out. The filtered list is rebuilt on each loop step.
        TmxEventTicketsResponseBody.EventTicket eventTicket = getAvailableTickets().get(getStartPosition());

        for (int i = 0; i < getTicketsAvailableToRenderBarcode().size(); i++) {
            if (eventTicket.equals(getTicketsAvailableToRenderBarcode().get(i))) {
                return i;
            }
        }
        return 0;
    }

    int getCurrentTicketPosition(int pagerPosition) {
        // Reverse of getStartPositionForBarcode: maps a pager position back to an index in the
        // full list, returning 0 when no match is found.
        TmxEventTicketsResponseBody.EventTicket eventTicket = getTicketsAvailableToRenderBarcode().get(pagerPosition);

        for (int i=0; i<getAvailableTickets().size(); i++) {
            if (eventTicket.equals(getAvailableTickets().get(i))) {
                return i;
            }
        }
        return 0;
    }

    int getAvailableTicketCount() {
        if (mAllTickets != null && !mAllTickets.isEmpty()) {
            return mAllTickets.size();
        }
        return 0;
    }

    String getImageUrl() {

        TmxEventTicketsResponseBody.EventTicket eventTicket = getFirstAvailableTicket();

        if (eventTicket != null && eventTicket.mEventImageLink != null) {
            return eventTicket.mEventImageLink;
        }
        return "";
    }

    int getVipColor(int pagerPosition) {
        int vipColor;
        try {
            // Returns -1 when the position is out of range or a value in the chain is null.
            vipColor = getTicketsAvailableToRenderBarcode().get(pagerPosition).getVipColor();
        } catch (NullPointerException | IndexOutOfBoundsException e){
            vipColor = -1;
        }
        return vipColor;
    }

    private TmxEventTicketsResponseBody.EventTicket getFirstAvailableTicket() {
        return (mAllTickets  != null && !mAllTickets.isEmpty()) ? mAllTickets.get(0) : null;
    }

    private boolean hasRETTickets() {
        if (getAvailableTickets() == null || getAvailableTickets().size() == 0) return false;
        for (TmxEventTicketsResponseBody.EventTicket ticket : getAvailableTickets()) {
            // Segment types are matched exactly here, case included, unlike
            // getAppropiateBarcodeNumber.
            if (ticket.mDelivery != null &&
                    (TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name().equals(ticket.mDelivery.segmentType) ||
                            TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name().equals(ticket.mDelivery.segmentType))) {
                return true;
            }
        }
        return false;
    }

    private TmxEventListResponseBody.EventDate getEventDate() {
        // The event date is read from the first ticket only.
        return getAvailableTickets() == null || getAvailableTickets().size() == 0 ? null : getAvailableTickets().get(0).mEventDate;
    }

    boolean needShowTOTPPopup() {
        // All four checks must hold; they run left to right and stop at the first false.
        return hasRETTickets() &&
                DateUtil.isGameDay(getEventDate(), false) && hasTimeBeenChanged() && ntpPopupWasLongAgo();
    }

    void clearTimeBeenChangedFlag() {
        // Removing the flag makes hasTimeBeenChanged false until it is set again as true under
        // "time_changed_pref".
        sharedPreferences.edit().remove("time_changed_pref").apply();
    }

    private boolean hasTimeBeenChanged() {
        return sharedPreferences.getBoolean("time_changed_pref", false);
    }

    /**
     * Invoked once TOTP popup is displayed
     * { @see TmxTicketBarcodePagerPresenter#showTOTPModalIfNeeded }
     */
    void saveNtpPopupTime()
    {
        sharedPreferences.edit().putLong("ntp_popup_time", System.currentTimeMillis()).apply();
    }

    /**
     * Checks if last TOTP popup appearance was longer than 30 minutes ago
     * @return True if time that passed since last appearance is bigger than 30 min
     */
    private boolean ntpPopupWasLongAgo() {
        // With no stored time the popup counts as never shown.
        if (!sharedPreferences.contains("ntp_popup_time")) {
            return true;
        }
        long lastPopupTimeVal = sharedPreferences.getLong("ntp_popup_time", 0);
        // 1000 * 60 * 30 = 1,800,000 milliseconds.
        long thirtyMinutesMillis = 1000 * 60 * 30;
        return (System.currentTimeMillis() - lastPopupTimeVal) > thirtyMinutesMillis;
    }
}
