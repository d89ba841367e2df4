/*
 * Models the JSON request body that starts a ticket transfer; Gson maps each property to the
 * snake_case key in its @SerializedName annotation.
 */
package com.dranotix.tickets.transfer

import com.google.gson.annotations.SerializedName

data class InitiateTransferPostBody(
        @JvmField
        @SerializedName("event_id")
        var eventId: String? = null,
        @JvmField
        @SerializedName("order_token")
        var orderToken: String? = null,
        @JvmField
        @SerializedName("encoded_order_id")
        var encodedOrderId: String? = null,
        @JvmField
        @SerializedName("seat_transfer_ids")
        var seatTransferIds: List<String>? = null,
        @JvmField
        @SerializedName("ticket_ids")
        var ticketIds: List<String>? = null,
        @JvmField
        @SerializedName("is_display_price")
        var isDisplayPrice: Boolean? = null,
        @JvmField
        @SerializedName("note")
        var note: String? = null,
        @JvmField
        @SerializedName("recipient")
        var recipient: TransferRecipient? = null
) {
        /**
         * Recipient details; unlike the outer fields, all four must be passed, though each may be
         * null.
         */
        data class TransferRecipient(
                @SerializedName("first_name")
                var firstName: String?,
                @SerializedName("last_name")
                var lastName: String?,
                @SerializedName("email")
                var email: String?,
                @SerializedName("phone")
                var phone: String?
        )
}
