/*
 * Gson maps the postings answer onto these classes: a list of postings, each with three prices and
 * its tickets. Postings, prices and tickets are Serializable with fixed serialVersionUIDs, so
 * serialized copies stay readable while the fields stay compatible. The copy constructor gives a
 * posting its own ticket list, so the list can change without touching the original.
 */
package com.dranotix.tickets.resale

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource
import java.io.Serializable

/**
 * Resale postings of the member, as the gateway's postings endpoints answer them.
 */
class TmxPostingDetailsResponseBody(
    @SerializedName("postings")
    var postings: List<TmxPostingItem>? = null
) {

    /**
     * One resale posting: its seats, the listing price, what the seller is paid and what the
     * buyer paid once sold.
     */
    class TmxPostingItem() : Serializable {

        @SerializedName("posting_id")
        var postingId: String? = null

        @SerializedName("event_id")
        var eventId: String? = null

        @SerializedName("add_datetime")
        var addDatetime: String? = null

        @SerializedName("posting_status")
        var postingStatus: String? = null

        @SerializedName("ticket_price")
        var ticketPrice: Price? = null

        @SerializedName("payout_price")
        var payoutPrice: Price? = null

        @SerializedName("buyer_price")
        var buyerPrice: Price? = null

        /**
         * A MutableList; null when the answer has no tickets.
         */
        @SerializedName("tickets")
        var tickets: MutableList<Ticket>? = null

        /** A copy holding the same posting data, with its own ticket list. */
        constructor(other: TmxPostingItem) : this() {
            postingId = other.postingId
            eventId = other.eventId
            addDatetime = other.addDatetime
            postingStatus = other.postingStatus
            ticketPrice = other.ticketPrice
            payoutPrice = other.payoutPrice
            buyerPrice = other.buyerPrice
            // Only the list is new: the Ticket and Price objects are shared, so changing a
            // ticket's fields shows in both postings.
            tickets = other.tickets?.toMutableList()
        }

        /**
         * The amount stays the text the server sent, paired with its currency; nothing here parses
         * it.
         */
        class Price(
            @SerializedName("currency")
            var currency: String? = null,
            @SerializedName("amount")
            var amount: String? = null
        ) : Serializable {
            companion object {
                /**
                 * Changing this ID makes Price objects serialized earlier fail to deserialize.
                 */
                private const val serialVersionUID = 4012316548321551231L
            }
        }

        class Ticket : Serializable {
            /**
             * JvmField lets Java callers read the fields directly, without getters.
             */
            @JvmField @SerializedName("posting_id") var postingId: String? = null
            @JvmField @SerializedName("seat_posting_id") var seatPostingId: String? = null
            @JvmField @SerializedName("ticket_id") var ticketId: String? = null
            @JvmField @SerializedName("order_id") var orderId: String? = null
            @JvmField @SerializedName("section_label") var sectionLabel: String? = null
            @JvmField @SerializedName("row_label") var rowLabel: String? = null
            @JvmField @SerializedName("seat_label") var seatLabel: String? = null
            @JvmField @SerializedName("ticket_type") var ticketType: String? = null
            /**
             * A plain Float, unlike the posting-level Price text; it stays 0 when the answer omits
             * it.
             */
            @JvmField @SerializedName("ticket_price") var ticketPrice: Float = 0f
            @JvmField @SerializedName("posting_status") var postingStatus: String? = null
            @JvmField @SerializedName("render_status") var renderStatus: String? = null
            @JvmField @SerializedName("transfer_status") var transferStatus: String? = null
            @JvmField @SerializedName("barcode") var barcode: String? = null
            @JvmField @SerializedName("barcode_url") var barcodeUrl: String? = null
            /**
             * Gson reads source by enum constant name; a value that matches no constant becomes
             * null.
             */
            @JvmField @SerializedName("source") var mSource: EventSource? = null

            companion object {
                private const val serialVersionUID = -2781553125436677013L
            }
        }

        companion object {
            private const val serialVersionUID = 2214467129962105433L
        }
    }
}
