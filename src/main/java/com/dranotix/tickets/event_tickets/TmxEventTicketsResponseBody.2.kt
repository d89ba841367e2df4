/*
 * Models a JSON response holding event tickets, errors, account-linking data and brand settings,
 * and turns raw text into it through Gson. fromJson uses a default Gson, so JSON keys match the
 * @SerializedName values where present and the plain field names elsewhere. A parse failure is
 * logged and turned into null, so every caller must handle a null body. The nested Delivery and
 * EventTicket types implement Serializable with fixed serialVersionUID values, and Delivery's
 * companion provides two UTC delivery-date formats.
 */
package com.dranotix.tickets.event_tickets

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

data class TmxEventTicketsResponseBody(

    val mErrors: List<TmxError>? = null,
    val mEvents: List<EventTicket>? = null,
    val mAccountLinkingResponse: TmxAccountLinking? = null,
    val mSettings: TmxBrandSettings? = null
) {

    companion object {

        /**
         * Gson signals malformed or mismatched JSON with JsonSyntaxException, a RuntimeException,
         * so catching RuntimeException covers parse errors and returns null instead of throwing.
         */
        @JvmStatic
        fun fromJson(response: String): TmxEventTicketsResponseBody? {
            return try {
                // A fresh Gson with default settings is built on each call, so no custom type
                // adapters or naming policies apply.
                GsonBuilder().create().fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + e.message)
                null
            }
        }
    }

    data class Delivery(
        @JvmField @SerializedName("pass_data") var mPassData: PassData? = null,
        @JvmField @SerializedName("delivery_date") var mDeliveryDate: String? = null,
        @JvmField @SerializedName("status") var mThirdPartyStatus: String? = null,
        @JvmField @SerializedName("type") var mType: String? = null,
        @JvmField @SerializedName("third_party_url") var mThirdPartyUrl: String? = null,
        @JvmField @SerializedName("tracking_number") var mUPSTrackingNumber: String? = null,
        @JvmField @SerializedName("segment_type") var segmentType: String? = null,
        @JvmField @SerializedName("otp_message") var otpMessage: String? = null,
        @JvmField @SerializedName("secure_token") var secureToken: String? = null,
        @SerializedName("barcode") private var mBarcode: String? = null,
        @SerializedName("display_barcode") private var displayBarcode: String? = null,
        @SerializedName("barcode_url") private var mBarcodeUrl: String? = null,
        @JvmField @SerializedName("description_line1") var descriptionLine1: String? = null,
        @JvmField @SerializedName("description_line2") var descriptionLine2: String? = null,
        @SerializedName("description_line3") private var descriptionLine3: String? = null,
        @JvmField @SerializedName("display_message") var displayMessage: String? = null,
        @JvmField @SerializedName("stream_url") var mStreamUrl: String? = null,
        @SerializedName("methods") private var methods: List<String>? = null,
        @SerializedName("ret_version") private val retVersionString: String? = null,
        @SerializedName("device_key_binding_required") private val deviceKeyBindingRequired: Boolean? = null
    ) : Serializable {

        enum class DeliveryStatus {
            DISABLED,
            PENDING,
            DELAYED,
            FULFILLED
        }

        // The JSON key "android" maps to mPlatform, and mPresenceEnabled stays false when
        // "presenceEnabled" is absent.
        data class PassData(
            @JvmField @SerializedName("android") var mPlatform: Platform? = null,
            @SerializedName("presenceEnabled") var mPresenceEnabled: Boolean = false
        ) : Serializable {

            data class Platform(
                @JvmField @SerializedName("jwt") var androidWalletJwt: String? = null,
                @SerializedName("addedToWallet") var addedToWallet: Boolean = false,
                @SerializedName("binding_required") var bindingRequired: Boolean = false
            ) : Serializable {

                companion object {
                    /**
                     * A fixed serialVersionUID lets Java serialization accept stored instances as
                     * long as the fields stay compatible. Changing it makes earlier serialized
                     * Platform objects fail with InvalidClassException.
                     */
                    private const val serialVersionUID = -530356503961235651L
                }
            }

            companion object {
                private const val serialVersionUID = -9022550452895435611L
            }
        }

        companion object {

            /**
             * Two patterns exist because they accept different zone suffixes: Z reads RFC 822
             * offsets such as -0500, while X also reads the ISO 8601 "Z" and offsets such as
             * -05:00. A caller can try each pattern in turn.
             */
            val DELIVERY_DATE_FORMATS: Array<DateFormat> = arrayOf(
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            )

            // Builds a date format that parses in UTC.
            private fun makeDateFormat(format: String): DateFormat = SimpleDateFormat(format).apply {
                // When parsing, the offset written in the text decides the instant, so this zone
                // only governs formatting output and fields that have no offset.
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }

    /**
     * Field initializers provide the defaults Gson leaves in place when a key is missing: null for
     * objects, false for mGeneralAdmission and 0 for mSeatIncrement.
     */
    class EventTicket : Serializable, EventTicketAssign {

        @JvmField @SerializedName("event_id") var mEventId: String? = null
        @JvmField @SerializedName("unique_id") var mUniqueId: String? = null
        @JvmField @SerializedName("disco_event_id") var mDiscoEventId: String? = null
        @JvmField @SerializedName("ticket_id") var mTicketId: String? = null
        @JvmField @SerializedName("seat_label") var mSeatLabel: String? = null
        @JvmField @SerializedName("more_actions") var mTicketActions: List<TicketAction>? = null
        @JvmField @SerializedName("added_values") var addedValues: List<AddedValue>? = null
        @JvmField @SerializedName("seat_type") var mSeatType: String? = null
        @JvmField @SerializedName("general_admission") var mGeneralAdmission: Boolean = false
        @JvmField @SerializedName("section_label_override") var mSectionLabelOverride: SuppressedLabel? = null
        @JvmField @SerializedName("row_label_override") var mRowLabelOverride: SuppressedLabel? = null
        @JvmField @SerializedName("seat_label_override") var mSeatLabelOverride: SuppressedLabel? = null
        @JvmField @SerializedName("seat_increment") var mSeatIncrement: Int = 0
        @JvmField @SerializedName("section_label") var mSectionLabel: String? = null
        @JvmField @SerializedName("row_label") var mRowLabel: String? = null
        /**
         * Although it is a private val, Gson fills it by reflection from "ticket_type". Kotlin
         * code outside EventTicket cannot read it.
         */
        @SerializedName("ticket_type") private val ticketTypeString: String? = null
        @JvmField @SerializedName("ticket_type_description") var mTicketTypeDescription: String? = null
        @JvmField @SerializedName("order_status") var mOrderStatus: String? = null
        @JvmField @SerializedName("transfer_status") var mTransferStatus: String? = null
        @JvmField @SerializedName("posting_status") var mPostingStatus: String? = null
        @JvmField @SerializedName("sell_button_override_url") var sellButtonOverrideURL: String? = null
        @JvmField @SerializedName("event_name") var mEventName: String? = null

        companion object {
            /**
             * Keeps the serialized form of EventTicket stable. Adding or removing fields must stay
             * compatible with instances serialized under this UID.
             */
            private const val serialVersionUID = 48351284523426845L
        }
    }
}
