/*
 * Converts JSON arrays of transfer records to and from lists of TmxTransferDetailItem with Gson,
 * mapping snake_case keys through @SerializedName. Each item holds a Recipient and a list of
 * Ticket objects. All three classes implement Serializable with fixed serialVersionUID values.
 * Ticket also derives a numeric seat number from its seat label.
 */
package com.dranotix.tickets.transfer

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class TmxTransferDetailsResponseBody {
    companion object {
        @JvmStatic
        fun fromJson(response: String?): List<TmxTransferDetailItem> {
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // drop from a plain List class literal, so Gson builds TmxTransferDetailItem objects
            // rather than maps.
            val listType = object : TypeToken<List<TmxTransferDetailItem>>() {}.type
            return Gson().fromJson(response, listType)
        }

        @JvmStatic
        fun toJson(tmxTransferDetailItems: List<TmxTransferDetailItem>?): String? {
            // A null list becomes the JSON text "null" rather than a null string.
            return Gson().toJson(tmxTransferDetailItems)
        }
    }

    data class TmxTransferDetailItem(
        @SerializedName("transfer_id") val transferId: String? = null,
        @SerializedName("expiration_date") val expirationDate: String? = null,
        @SerializedName("transfer_date") val transferDate: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("tickets") val tickets: List<Ticket?>? = ArrayList(),
        @SerializedName("ticket_count") val ticketCount: Int = 0,
        @SerializedName("recipient") val recipient: Recipient? = Recipient(),
        @SerializedName("row_label") val rowLabel: String? = "",
        @SerializedName("section_label") val sectionLabel: String? = "",
        @SerializedName("start_seat_number") val startSeatNumber: String? = "",
        @SerializedName("end_seat_number") val endSeatNumber: String? = "",
        val refOrderId: String? = null
    ) : Serializable {

        data class Recipient(
            @SerializedName("first_name") @JvmField val mFirstName: String? = null,
            @SerializedName("last_name") @JvmField val mLastName: String? = null,
            @SerializedName("email") @JvmField val mEmail: String? = null
        ) : Serializable {

            companion object {
                /**
                 * Fixed so that Java serialization still accepts stored or passed instances after
                 * compatible changes to the class.
                 */
                private const val serialVersionUID = 1409902175734816595L
            }
        }

        data class Ticket(
            @SerializedName("event_id") var eventId: String? = null,
            @SerializedName("event_name") var eventName: String? = null,
            @SerializedName("seat_label") var seatLabel: String? = null,
            @SerializedName("seat_id") private var seatId: String? = null,
            @SerializedName("section_label") var sectionLabel: String? = null,
            @SerializedName("row_label") var rowLabel: String? = null,
            @SerializedName("ticket_price") var ticketPrice: Int? = 0,
            @SerializedName("order_id") var orderId: String? = null,
            var seatType: String? = ""
        ) : Serializable {

            /**
             * Recomputed on every read, with no caching. "12" gives 12, while "12A", an empty
             * label or null gives 0, so 0 also stands for an unparsable seat.
             */
            val ticketSeatNumber: Int
                get() {
                    var ticketSeatNumber = 0
                    seatLabel?.let { seatLabel ->
                        if (!seatLabel.isEmpty()) {
                            try {
                                ticketSeatNumber = seatLabel.toInt()
                            } catch (exception: NumberFormatException) {
                                // Non-numeric seat labels fall back to 0
                            }
                        }
                    }
                    return ticketSeatNumber
                }

            companion object {
                private const val serialVersionUID = 1409902175734816596L
            }
        }

        companion object {
            /**
             * Kept distinct from the nested classes' values, and it must stay fixed for the same
             * reason.
             */
            private const val serialVersionUID = 1409902175734816597L
        }
    }
}
