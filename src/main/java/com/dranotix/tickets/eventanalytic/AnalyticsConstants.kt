/*
 * Holds default limits and the Gson payload classes for analytics events. Each payload extends
 * AnalyticProperties, so its JSON may also carry a "token" field, and SerializedName sets the
 * readable JSON keys. EventDetails and PostingDetails have private setters, so outside the class
 * their values change only through Gson's reflection; AccountDetails exposes public fields for
 * callers to fill in. The enums show two ways to serialize: through SerializedName, or by plain
 * constant name with a display string held in value.
 */
package com.dranotix.tickets.eventanalytic

import com.google.gson.annotations.SerializedName

object AnalyticsConstants {

    const val DEFAULT_BATCH_SIZE = 1
    const val DEFAULT_MAX_CACHE_SIZE = 500
    /**
     * This is the same key that EventDetails, PostingDetails and AccountDetails use for their
     * ticket counts, so a parameter set under this constant matches those payloads.
     */
    const val EVENT_PARAM_TICKETS_NUMBER = "Ticket Count"

    abstract class AnalyticProperties {
        /**
         * The setter is private and no shown code assigns it, so it stays null unless Gson fills
         * it in. By default Gson leaves null fields out of its output.
         */
        @SerializedName("token") var token: String? = null
            private set
    }

    /**
     * The event ID is the only constructor input: every count starts at 0 and type starts at null.
     */
    class EventDetails constructor(@SerializedName("Event ID") val eventId: String) : AnalyticProperties() {

        @SerializedName("Type") var type: Type? = null
            private set
        @SerializedName("Ticket Count") var ticketCount: Int = 0
            private set
        @SerializedName("VIP Ticket Count") var vipTicketCount: Int = 0
            private set
        @SerializedName("Sold Ticket Count") var soldTicketCount: Int = 0
            private set
        @SerializedName("Posted Ticket Count") var postedTicketCount: Int = 0
            private set
        @SerializedName("Claimed Ticked Count") var claimedTicketCount: Int = 0
            private set
        @SerializedName("Transferred Ticket Count") var transferredTicketCount: Int = 0
            private set
        @SerializedName("Voided Order Count") var voidedOrderCount: Int = 0
            private set
        @SerializedName("Days To Event") var daysToEvent: Int = 0
            private set
        @SerializedName("Barcode Entry Ticket Count") var barcodeEntryTicketCount: Int = 0
            private set
        @SerializedName("Credit Card Entry Ticket Count") var creditCardEntryCount: Int = 0
            private set
        @SerializedName("Sent by Mail Ticket Count") var sentByMailCount: Int = 0
            private set
        @SerializedName("Pick-up Info Ticket Count") var willCallCount: Int = 0
            private set
        @SerializedName("Print At Home Ticket Count") var printAtHomeCount: Int = 0
            private set
        @SerializedName("Delayed Entry Ticket Count") var delayedEntryTicketCount: Int = 0
            private set
    }

    class PostingDetails : AnalyticProperties() {
        @SerializedName("Ticket Count") var ticketsNumber: Int = 0
            private set
        /**
         * Gson writes these constants as their SerializedName strings, so DEBIT_CARD becomes
         * "Debit Card".
         */
        @SerializedName("Payment Method") var paymentMethod: PaymentMethod? = null
            private set
        @SerializedName("Listing Price") var listingPrice: String? = null
            private set
        @SerializedName("Refund Method") var refundMethod: RefundMethod? = null
            private set
        @SerializedName("Posting ID") var postingId: String? = null
            private set

        enum class PaymentMethod {
            @SerializedName("Debit Card") DEBIT_CARD,
            @SerializedName("ACH") ACH,
            @SerializedName("Seller Credit") SELLER_CREDIT,
            @SerializedName("Personal Check") PERSONAL_CHECK
        }

        /**
         * This enum has no SerializedName, so Gson writes the constant name as it stands, for
         * example "AMEX".
         */
        enum class RefundMethod {
            VISA, AMEX, MC, DINERS, DISCOVER;

            companion object {
                @JvmStatic
                fun getEnumByString(code: String?): RefundMethod? {
                    for (e in values()) if (code.equals(e.name, ignoreCase = true)) return e
                    return null
                }
            }
        }
    }

    class AccountDetails : AnalyticProperties() {
        /**
         * JvmField makes these plain public Java fields with no getters or setters, so callers
         * assign the counts directly.
         */
        @JvmField @SerializedName("Order Count") var orderCount: Int = 0
        @JvmField @SerializedName("Event Count") var eventCount: Int = 0
        @JvmField @SerializedName("Archtics Event Count") var archticsEventCount: Int = 0
        @JvmField @SerializedName("MFX Event Count") var mfxEventCount: Int = 0
        @JvmField @SerializedName("3PE Event Count") var thirdPartyEventCount: Int = 0
        @JvmField @SerializedName("Host Event Count") var hostEventCount: Int = 0
        @JvmField @SerializedName("Ticket Count") var ticketCount: Int = 0
        @JvmField @SerializedName("VIP Ticket Count") var vipTicketCount: Int = 0
        @JvmField @SerializedName("Sold Ticket Count") var soldTicketCount: Int = 0
        @JvmField @SerializedName("Posted Ticket Count") var postedTicketCount: Int = 0
        @JvmField @SerializedName("Claimed Ticked Count") var claimedTicketCount: Int = 0

        @JvmField @SerializedName("Transferred Ticket Count") var transferredTicketCount: Int = 0
    }

    /**
     * Here value equals the SerializedName, so Gson output and value agree, for example
     * THIRD_PARTY gives "3PE" both ways.
     */
    enum class Type(val value: String) {
        @SerializedName("Host") HOST("Host"),
        @SerializedName("Archtics") ARCHTICS("Archtics"),
        @SerializedName("3PE") THIRD_PARTY("3PE");
    }

    /**
     * This enum has no SerializedName, so Gson would write BARCODE while value holds "Barcode".
     * Read value whenever the display string is needed.
     */
    enum class EntryType(val value: String) {
        BARCODE("Barcode"),
        CREDIT_CARD("Credit Card"),
        PICK_UP_INFO("Pick-up Info"),
        PRINT_AT_HOME("Print At Home"),
        SENT_BY_MAIL("Sent by Mail"),
        PRESENCE("Presence"),
        PDF("PDF");
    }
}
