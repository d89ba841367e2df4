package com.dranotix.tickets.event_tickets

import androidx.annotation.StringRes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.roundToInt

data class TmxEventTicketsResponseBody(
    @SerializedName("tickets")
    var tickets: List<EventTicket>? = ArrayList(),

    @SerializedName("host_polling_order_ids")
    val pollingOrders: List<HostPollingOrder>? = ArrayList(),

    @SerializedName("voided_orders")
    val voidedOrders: List<HostVoidedOrder>? = ArrayList(),

    @SerializedName("alert_messages")
    val alertMessages: List<TmxAlertMessageResponseObject>? = null,

    @SerializedName("failed")
    private val mFailed: List<FailedTicket>? = null
) {

    fun toJson(): String? {
        var json: String? = null

        try {
            val typeOfThisObject = object : TypeToken<TmxEventTicketsResponseBody>() {}.type
            val gson = GsonBuilder().create()

            // Returns null when serialization throws, so callers cannot tell a failure from
            // nothing to write.
            json = gson.toJson(this, typeOfThisObject)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Error parsing JSON: " + e.message)
        }

        return json
    }

    fun hasRotatingEntryTicket(): Boolean {
        // A null ticket list counts as having no rotating-entry ticket rather than failing.
        return tickets?.any { ticket ->
            ticket.hasSecureToken() } ?: false
    }

    fun isDeviceKeyBindingRequired(): Boolean {
        // Same null handling as above: a missing list means binding is not required.
        return tickets?.any { ticket ->
            ticket.isDeviceKeyBindingRequired
        } ?: false
    }

    // Only the failures whose first error asks the customer to link an account
    fun getFailed(): List<FailedTicket>? {
        // Returns null rather than an empty list when the payload had no "failed" array.
        return mFailed?.filter { failedTicket ->
            var errorDescription = failedTicket.responseBody?.errors?.firstOrNull()?.description
            // equals on a nullable receiver returns false for null, so failures with no response
            // body or no errors are dropped; the match ignores case.
            errorDescription.equals("customer need to link account", true)
        }
    }

    companion object {

        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName

        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            var body: TmxEventTicketsResponseBody? = null

            try {
                val gson = GsonBuilder().create()
                // Gson returns null for null or empty input, so callers must handle null both for
                // that and for malformed JSON, which is logged instead of thrown.
                body = gson.fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + e.message)
            }

            return body
        }
    }

    data class BreakdownPrice(
        @SerializedName("currency")
        var currency: String,

        @SerializedName("amount")
        var amount: Double,

        @SerializedName("description")
        private val descriptionString: String?,

        @SerializedName("type")
        var type: String? = null
    ) : Serializable {

        sealed class Description {
            sealed class Specified(@StringRes val stringRes: Int) : Description()

            object TicketFaceValue : Specified(
                R.string.tickets_event_ticket_price_breakdown_description_face_value
            )

            data class Unspecified(val text: String) : Description()
        }

        fun getDescription(): Description? {
            // Only the exact, case-sensitive text "Ticket Face Value" maps to the localized
            // string; any other text is shown as received.
            return when (descriptionString) {
                "Ticket Face Value" -> Description.TicketFaceValue
                null -> null
                else -> Description.Unspecified(descriptionString)
            }
        }

        fun toPrice(): Price {
            return Price(
                currency,
                amount.toString(),
                (amount * 100).roundToInt()
            )
        }

        companion object {
            /**
             * Fixed IDs keep serialized instances readable only while the field layout stays
             * compatible; change them when fields change incompatibly.
             */
            private const val serialVersionUID = 2660466059486646343L
        }

    }

    class Delivery(

        @JvmField
        @SerializedName("pass_data")
        var mPassData: PassData? = null,

        @JvmField
        @SerializedName("delivery_date")
        var mDeliveryDate: String? = null,

        @JvmField
        @SerializedName("status")
        var mThirdPartyStatus: String? = null,

        @JvmField
        @SerializedName("type")
        var mType: String? = null,

        @JvmField
        @SerializedName("third_party_url")
        var mThirdPartyUrl: String? = null,

        @JvmField
        @SerializedName("tracking_number")
        var mUPSTrackingNumber: String? = null,

        @JvmField
        @SerializedName("segment_type")
        var segmentType: String? = null,

        @JvmField
        @SerializedName("otp_message")
        var otpMessage: String? = null,

        @JvmField
        @SerializedName("secure_token")
        var secureToken: String? = null,

        @SerializedName("barcode")
        var mBarcode: String? = null,

        @SerializedName("display_barcode")
        var displayBarcode: String? = null,

        @SerializedName("barcode_url")
        var mBarcodeUrl: String? = null,

        @JvmField
        @SerializedName("description_line1")
        var descriptionLine1: String? = null,

        @JvmField
        @SerializedName("description_line2")
        var descriptionLine2: String? = null,

        @SerializedName("description_line3")
        var descriptionLine3: String? = null,

        @JvmField
        @SerializedName("display_message")
        var displayMessage: String? = null,

        @JvmField
        @SerializedName("stream_url")
        var mStreamUrl: String? = null,

        @SerializedName("methods")
        var methods: List<String>? = null,

        @SerializedName("ret_version")
        val retVersionString: String? = null,

        @SerializedName("device_key_binding_required")
        val deviceKeyBindingRequired: Boolean? = null

    ) : Serializable {

        val androidWalletJwt: String?
            get() = mPassData?.mPlatform?.androidWalletJwt

        // Absent pass data or platform defaults to no binding required.
        val bindingRequired: Boolean
            get() = mPassData?.mPlatform?.bindingRequired ?: false

        val deliveryStatus get() = mThirdPartyStatus

        val deliveryType get() = mType

        val deliveryDescription get() = descriptionLine1

        val deliveryDate get() = mDeliveryDate

        companion object {

            private const val serialVersionUID = -530356504545235651L

            /**
             * Two patterns because Z parses offsets like +0000 while X also accepts ISO forms like
             * Z or +00:00; callers can try each in turn.
             */
            val DELIVERY_DATE_FORMATS = arrayOf(
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            )

            /**
             * SimpleDateFormat is not thread-safe, so these shared instances must not be used from
             * several threads at once.
             */
            private fun makeDateFormat(pattern: String): DateFormat {
                val dateFormat = SimpleDateFormat(pattern)
                // UTC only applies to formatting or to text lacking an offset; an offset in the
                // input still wins when parsing.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                return dateFormat
            }
        }
    }
}
