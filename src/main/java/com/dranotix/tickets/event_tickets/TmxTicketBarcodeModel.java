/*
 * Wraps one ticket from the event-tickets response and turns its raw fields into display-ready
 * values for a barcode screen: the barcode or secure token to encode, heading, seat, section, row,
 * customer and seat-restriction data, and the wallet save URL. Every getter reads the ticket
 * currently held in mEventTicket, so after updateEventTicket all later calls reflect the new
 * ticket. Most string getters turn missing or empty values into null, "" or "-", so callers can
 * tell "absent" apart without checking both null and empty.
 */
package com.dranotix.tickets.event_tickets;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class TmxTicketBarcodeModel {
    /**
     * Names matched case-insensitively against the delivery segment type to decide whether the
     * barcode or the rotating secure token is shown.
     */
    enum SegmentType {
        BARCODE,
        NFC,
        ROTATING_SYMBOLOGY,
        NFC_ROTATING_SYMBOLOGY
    }

    /**
     * Replaced wholesale by updateEventTicket; all getters read through it, so it must be non-null
     * before any getter is called.
     */
    private TmxEventTicketsResponseBody.EventTicket mEventTicket;
    /**
     * Set only at construction; updateEventTicket leaves it unchanged.
     */
    private boolean mIsBarcodeV2Enabled;

    TmxTicketBarcodeModel(TmxEventTicketsResponseBody.EventTicket eventTicket, boolean isBarcodeV2Enabled) {
        mEventTicket = eventTicket;
        mIsBarcodeV2Enabled = isBarcodeV2Enabled;
    }

    void updateEventTicket(TmxEventTicketsResponseBody.EventTicket eventTicket) {
        mEventTicket = eventTicket;
    }

    boolean isBarcodeV2Enabled() {
        return mIsBarcodeV2Enabled;
    }

    boolean isForTheSuperbowl() {
        // True only when a delivery exists and its type is exactly "WILLCALL" (case-sensitive).
        return mEventTicket.getDelivery() != null && "WILLCALL".equals(mEventTicket.getDelivery().mType);
    }

    AssignSecureTicket getAssign() {
        return mEventTicket.getAssign();
    }

    boolean isTicketDelayed() {
        return mEventTicket.isInDelayedStatus();
    }

    String getSecureToken() {
        // Returns null when there is no delivery or no token; an empty token is passed through
        // as-is and is handled by getSecureTokenOrBarcode.
        if (mEventTicket.mDelivery != null && mEventTicket.mDelivery.secureToken != null) {
            return mEventTicket.mDelivery.secureToken;
        } else {
            return null;
        }
    }

    String getSegmentType() {
        // Never returns null: a missing or empty segment type becomes "", which
        // getAppropiateBarcodeNumber treats as "no segment type".
        if (mEventTicket.mDelivery != null && mEventTicket.mDelivery.segmentType != null && mEventTicket.mDelivery.segmentType.length() != 0) {
            return mEventTicket.mDelivery.segmentType;
        } else {
            return "";
        }
    }

    /**
     * Chooses the value to encode by segment type, ignoring case: BARCODE or NFC give the raw
     * barcode; ROTATING_SYMBOLOGY or NFC_ROTATING_SYMBOLOGY give the secure token, else the
     * barcode; any other non-empty type gives "". For example, "rotating_symbology" with a null
     * token and barcode "123" returns "123".
     */
    String getAppropiateBarcodeNumber() {
        String segmentType = getSegmentType();
        String number;
        if (!TextUtils.isEmpty(segmentType)) {
            if (SegmentType.BARCODE.name().equalsIgnoreCase(segmentType) || SegmentType.NFC.name().equalsIgnoreCase(segmentType)) {
                number = mEventTicket.getBarcode();
            } else if (SegmentType.ROTATING_SYMBOLOGY.name().equalsIgnoreCase(segmentType) || SegmentType.NFC_ROTATING_SYMBOLOGY.name().equalsIgnoreCase(segmentType)) {
                number = getSecureTokenOrBarcode();
            } else {
                number = "";
            }
        } else {
            // No segment type: fall back to the secure token or the barcode
            number = getSecureTokenOrBarcode();
        }
        return number;
    }

    /**
     * Falls back to getBarcode when the token is null or empty, so the result is null only if both
     * are missing.
     */
    private String getSecureTokenOrBarcode() {
        String secureToken = getSecureToken();
        if (TextUtils.isEmpty(secureToken)) {
            secureToken = getBarcode();
        }
        return secureToken;
    }


    String getBarcode() {
        String barcode = mEventTicket.getBarcode();
        // Empty strings are reported as null so callers need only a null check.
        if (barcode != null && barcode.length() != 0) {
            return barcode;
        } else {
            return null;
        }
    }

    String getBarcodeUrl() {
        String barcodeUrl = mEventTicket.getBarcodeUrl();
        if (barcodeUrl != null && barcodeUrl.length() != 0) {
            return barcodeUrl;
        } else {
            return null;
        }
    }

    String getRenderStatus() {
        if (mEventTicket.mRenderStatus != null && mEventTicket.mRenderStatus.length() != 0) {
            return mEventTicket.mRenderStatus;
        } else {
            return null;
        }
    }

    String getTicketHeading(Resources resources) {
        // VIP text wins only when it is non-empty and both the posting and transfer statuses are
        // "AVAILABLE" or "NOT AVAILABLE" (any case); otherwise the ticket type description, then
        // the localized ticket type, then "".
        if (mEventTicket.vipText != null && mEventTicket.vipText.length() > 0 &&
                ("AVAILABLE".equalsIgnoreCase(mEventTicket.mPostingStatus)
                        || "NOT AVAILABLE".equalsIgnoreCase(mEventTicket.mPostingStatus))
                && ("AVAILABLE".equalsIgnoreCase(mEventTicket.mTransferStatus)
                        || "NOT AVAILABLE".equalsIgnoreCase(mEventTicket.mTransferStatus))) {
            return mEventTicket.vipText;
        } else if (mEventTicket.mTicketTypeDescription != null && mEventTicket.mTicketTypeDescription.length() > 0) {
            return mEventTicket.mTicketTypeDescription;
        } else if (mEventTicket.getMTicketType() != null) {
            return mEventTicket.getMTicketType().toText(resources);
        } else {
            return "";
        }
    }

    TMXCustomerData getCustomerData() {
        // Stays null when the ticket has no fan info, so callers must handle a null result.
        TMXCustomerData customerData = null;
        TmxEventTicketsResponseBody.FanInfo fanInfo = mEventTicket.mFanInfo;
        if (fanInfo != null) {
            String id = fanInfo.id;
            TMXCustomerData.CustomerDisplayName customerDisplayName = new TMXCustomerData.CustomerDisplayName(fanInfo.title, fanInfo.firstName, fanInfo.lastName);
            customerData = new TMXCustomerData(id, customerDisplayName);
        }
        return customerData;
    }

    TMXSeatData getSeatData(Resources resources) {
        // Null when the ticket has no seat attributes list; an empty list still yields seat data
        // with no restrictions.
        TMXSeatData seatData = null;
        List<TmxEventTicketsResponseBody.SeatAttributes> seatAttributes = mEventTicket.mSeatAttributes;
        if (seatAttributes != null) {
            List<TMXSeatData.SeatRestriction> seatRestrictions = getSeatAttributesMappedToSeatRestrictions(seatAttributes, resources);
            seatData = new TMXSeatData(seatRestrictions);
        }
        return seatData;
    }

    private List<TMXSeatData.SeatRestriction> getSeatAttributesMappedToSeatRestrictions(List<TmxEventTicketsResponseBody.SeatAttributes> seatAttributes, Resources resources) {
        List<TMXSeatData.SeatRestriction> seatRestrictions = new ArrayList<>();
        for (TmxEventTicketsResponseBody.SeatAttributes seatAttribute : seatAttributes) {
            // A missing label becomes "" and an empty value becomes "", so each restriction holds
            // two non-null strings.
            String localizedLabel = (seatAttribute.getLabel() != null) ? seatAttribute.getLabel().toText(resources) : "";
            String value = (!TextUtils.isEmpty(seatAttribute.value)) ? seatAttribute.value : "";
            TMXSeatData.SeatRestriction seatRestriction = new TMXSeatData.SeatRestriction(localizedLabel, value);
            seatRestrictions.add(seatRestriction);
        }
        return seatRestrictions;
    }

    String getEntryGate() {
        return mEventTicket.getEntryGate();
    }

    String getSectionInfo() {
        if (mEventTicket.mSectionLabel != null && mEventTicket.mSectionLabel.length() != 0) {
            return mEventTicket.mSectionLabel;
        } else {
            // "-" is the placeholder shown when no section label exists; getRowInfo and
            // getSeatInfo use the same one.
            return "-";
        }
    }

    String getRowInfo() {
        if (mEventTicket.mRowLabel != null && mEventTicket.mRowLabel.length() != 0) {
            return mEventTicket.mRowLabel;
        } else {
            return "-";
        }
    }

    String getSeatInfo() {
        // For a "RANGE" seat type the third-party quantity decides the text: 1 gives the start
        // seat (or "-" if empty), more than 1 gives "from-thru" such as "5-8" for from 5 and thru
        // 8, and 0 or less gives "-".
        if (mEventTicket.mSeatType != null && mEventTicket.mSeatType.equalsIgnoreCase("RANGE")) {
            if (mEventTicket.mThirdPartySeatQty == 1) {
                if (TextUtils.isEmpty(mEventTicket.mThirdPartySeatFrom)) {
                    return "-";
                } else {
                    return mEventTicket.mThirdPartySeatFrom;
                }
            } else if (mEventTicket.mThirdPartySeatQty > 1) {
                return String.format(Locale.getDefault(), "%s-%s", mEventTicket.mThirdPartySeatFrom, mEventTicket.mThirdPartySeatThru);
            } else {
                return "-";
            }
        } else if (mEventTicket.mSeatLabel != null && mEventTicket.mSeatLabel.length() != 0 && !"GA".equalsIgnoreCase(mEventTicket.mSeatType)) {
            return mEventTicket.mSeatLabel;
        } else {
            return "-";
        }
    }

    String getSeatType() {
        return mEventTicket.mSeatType;
    }

    String getDeliveryServiceType() {
        if (mEventTicket.mDeliveryServiceType != null && mEventTicket.mDeliveryServiceType.length() != 0) {
            return mEventTicket.mDeliveryServiceType;
        } else {
            return null;
        }
    }

    TmxEventTicketsResponseBody.Delivery getDelivery() {
        return mEventTicket.getDelivery();
    }

    TmxEventTicketsResponseBody.EventTicket getEventTicket() {
        return mEventTicket;
    }

    TmxEventTicketsResponseBody.EventTicket.HostV3Branding getHostV3Branding() {
        return mEventTicket.hostv3Branding;
    }

    String getSaveToAndroidPayUrl() {
        // Without a wallet JWT the result is only the fixed save prefix with nothing appended.
        StringBuilder saveToWalletUrl = new StringBuilder("https://pay.google.com/gp/v/save/");
        if (getAndroidWalletJwt() != null) {
            saveToWalletUrl.append(getAndroidWalletJwt());
        }

        return saveToWalletUrl.toString();
    }

    String getAndroidWalletJwt() {
        String androidWalletJwt = null;
        // A null delivery, null JWT or empty JWT all give null, which getSaveToAndroidPayUrl uses
        // to skip the append.
        if (mEventTicket.mDelivery != null && mEventTicket.mDelivery.getAndroidWalletJwt() != null && !mEventTicket.mDelivery.getAndroidWalletJwt().isEmpty()) {
            androidWalletJwt = mEventTicket.mDelivery.getAndroidWalletJwt();
        }
        return androidWalletJwt;
    }

    boolean getBindingRequired() {
        // Defaults to false when the ticket has no delivery.
        boolean bindingRequired = false;

        if (mEventTicket.mDelivery != null) {
            bindingRequired = mEventTicket.mDelivery.getBindingRequired();
        }
        return bindingRequired;
    }

    String getEventStartTime() {
        String startTime;
        // Returns the raw UTC date-time string unparsed; null when the date or its value is
        // missing or empty.
        if (mEventTicket.mEventDate != null &&
                mEventTicket.mEventDate.mDateTimeUtc != null &&
                mEventTicket.mEventDate.mDateTimeUtc.length() != 0) {
            startTime = mEventTicket.mEventDate.mDateTimeUtc;
        } else {
            startTime = null;
        }
        return startTime;
    }

    EventSource getTicketSource() {
        return mEventTicket.getSource();
    }


    /**
     * Precondition: s has an even length, otherwise charAt(i + 1) throws on the last pair. Each
     * two hex digits form one byte, high digit first: "1F" gives (1 << 4) + 15 = 31.
     */
    byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
