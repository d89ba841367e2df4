/*
 * Models the JSON payload of an event's tickets response and converts it with Gson in both
 * directions. fromJson builds the object graph from a string and toJson writes it back; each logs
 * and returns null when Gson throws a RuntimeException. The root holds EventTicket entries plus
 * order polling, voided order, failure and error data, and each EventTicket nests a Delivery, a
 * price breakdown, seat attributes and branding objects that Gson fills by their @SerializedName
 * keys. Derived getters on EventTicket mostly read the nested Delivery to answer display questions
 * such as entry text, rotating barcode state, delay state and time until delivery. Raw server
 * strings for ticket type, seat label and price description are mapped to sealed classes whose
 * known values carry string resources and whose other values keep the raw text.
 */
package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.StringRes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * Gson starts from it; keys missing from the JSON keep these defaults, such as an empty tickets
 * list. A key that is present with an explicit JSON null still overwrites the default with null,
 * which is why the collections are typed as nullable. Unlike its nested model classes, this root
 * class is not Serializable.
 */
data class TmxEventTicketsResponseBody(
    @SerializedName("tickets")
    var tickets: MutableList<EventTicket>? = ArrayList(),

    @SerializedName("host_polling_order_ids")
    val pollingOrders: MutableList<HostPollingOrder>? = ArrayList(),

    @SerializedName("voided_orders")
    val voidedOrders: MutableList<HostVoidedOrder>? = ArrayList(),

    @SerializedName("alert_messages")
    val alertMessages: List<TmxAlertMessageResponseObject>? = null,

    @SerializedName("failed")
    private val mFailed: List<FailedTicket>? = null,

    @SerializedName("status_code")
    var statusCode: Int = 0,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("errors")
    var errors: List<PrefetchError>? = null,

    @SerializedName("connectError")
    var connectError: Boolean = false,

    @SerializedName("eventId")
    var eventId: String? = null,

    @SerializedName("lastModifiedTime")
    var lastModifiedTime: Long? = null
) {

    /**
     * Serializes this whole graph with a fresh default Gson, including the private mFailed field,
     * because Gson works on fields rather than on getters. A RuntimeException from Gson is logged
     * and turns into a null result, so callers must handle null rather than catch an exception.
     */
    fun toJson(): String? {
        var json: String? = null

        try {
            // The TypeToken captures the declared type, which here is the same as this class
            // because it has no type parameters.
            val typeOfThisObject = object : TypeToken<TmxEventTicketsResponseBody>() {}.type
            val gson = GsonBuilder().create()

            json = gson.toJson(this, typeOfThisObject)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Error parsing JSON: " + e.message)
        }

        return json
    }

    /**
     * True when at least one ticket has a non-empty secure token in its delivery, which goes
     * through EventTicket.hasSecureToken rather than isRotatingBarcode. A null or empty ticket
     * list gives false.
     */
    fun hasRotatingEntryTicket(): Boolean {
        return tickets?.any { ticket ->
            ticket.hasSecureToken() } ?: false
    }

    /**
     * True when at least one ticket's delivery has device_key_binding_required set to true; a null
     * flag counts as false, and a null or empty list gives false.
     */
    fun isDeviceKeyBindingRequired(): Boolean {
        return tickets?.any { ticket ->
            ticket.isDeviceKeyBindingRequired
        } ?: false
    }

    // Only the failures whose first error asks the customer to link an account
    fun getFailed(): List<FailedTicket>? {
        // Returns null when the response had no failed entry at all, and an empty list when no
        // entry matches. Only the first error of each failure is examined, so a match in a later
        // error is ignored.
        return mFailed?.filter { failedTicket ->
            var errorDescription = failedTicket.responseBody?.errors?.firstOrNull()?.description
            // Comparison ignores case, so a description in any letter case matches. A failure
            // without a response body, errors or description has a null description here, and
            // null.equals with a non-null string is false, so that failure is dropped.
            errorDescription.equals("customer need to link account", true)
        }
    }

    companion object {

        /**
         * The simple class name doubles as the log tag for the nested classes, such as Price, that
         * log through it.
         */
        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName

        /**
         * A null or empty response makes Gson return null without throwing, so the result is null
         * in that case too. Malformed JSON raises a JsonSyntaxException, a RuntimeException that
         * is logged and also ends as null; callers cannot tell these cases apart from the return
         * value.
         */
        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            var body: TmxEventTicketsResponseBody? = null

            try {
                val gson = GsonBuilder().create()
                body = gson.fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + e.message)
            }

            return body
        }
    }

    /**
     * One line of a ticket's price breakdown. amount is a Double in major currency units, and the
     * description is kept raw and exposed through getDescription so that the one known value can
     * be shown localized.
     */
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

        /**
         * Specified values carry a string resource id for localized display, while Unspecified
         * keeps the server text as is.
         */
        sealed class Description {
            sealed class Specified(@StringRes val stringRes: Int) : Description()

            object TicketFaceValue : Specified(
                R.string.tickets_event_ticket_price_breakdown_description_face_value
            )

            data class Unspecified(val text: String) : Description()
        }

        /**
         * Exact, case-sensitive match: "Ticket Face Value" becomes the TicketFaceValue singleton,
         * "ticket face value" becomes Unspecified("ticket face value"), and a missing description
         * gives null. Each call builds a new Unspecified, which still compares equal to another
         * one by its text.
         */
        fun getDescription(): Description? {
            return when (descriptionString) {
                "Ticket Face Value" -> Description.TicketFaceValue
                null -> null
                else -> Description.Unspecified(descriptionString)
            }
        }

        /**
         * Converts to the string-and-cents Price form. Rounding rather than truncation is needed
         * because the product is inexact: 19.99 * 100 is 1998.9999999999998, which roundToInt
         * turns into 1999, whereas toInt would give 1998. An amount of 20.0 yields the string
         * "20.0" and 2000 cents. roundToInt throws on NaN.
         */
        fun toPrice(): Price {
            return Price(
                currency,
                amount.toString(),
                (amount * 100).roundToInt()
            )
        }

        companion object {
            /**
             * A declared serialVersionUID keeps Java serialization from computing one from the
             * class shape. Changing it makes streams written with the old value unreadable.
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

        // Walks pass data and then its android platform entry; it is null when either level is
        // missing or the jwt key is absent.
        val androidWalletJwt: String?
            get() = mPassData?.mPlatform?.androidWalletJwt

        // This is the pass-data platform's binding flag, distinct from the top-level
        // device_key_binding_required field; missing pass data or platform reads as false.
        val bindingRequired: Boolean
            get() = mPassData?.mPlatform?.bindingRequired ?: false

        // These four read-only aliases expose the m-prefixed fields under neutral names.
        // EventTicket's derived getters use them.
        val deliveryStatus get() = mThirdPartyStatus

        val deliveryType get() = mType

        val deliveryDescription get() = descriptionLine1

        val deliveryDate get() = mDeliveryDate

        enum class DeliveryStatus {
            DISABLED,
            PENDING,
            DELAYED,
            FULFILLED
        }

        // The JSON key "android" fills mPlatform, so platform data sent under other keys is not
        // read into this object.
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
                    private const val serialVersionUID = -530356503961235651L
                }
            }

            companion object {
                private const val serialVersionUID = -9022550452895435611L
            }
        }

        companion object {

            private const val serialVersionUID = -530356504545235651L

            /**
             * Shared parsers tried in this order by getDurationToDeliveryDate. The first pattern
             * takes numeric offsets without a colon, such as +0100, and the X pattern takes ISO
             * 8601 offsets, including a trailing Z. The loop stops at the first pattern that
             * parses, so reordering them can change which pattern reads an input.
             */
            val DELIVERY_DATE_FORMATS = arrayOf(
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            )

            /**
             * Both patterns require an offset in the input, so a parsed instant comes from that
             * offset. The UTC zone set here decides output only when one of these formats is used
             * to format a date. The formats use the default locale for the pattern.
             */
            private fun makeDateFormat(pattern: String): DateFormat {
                val dateFormat = SimpleDateFormat(pattern)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                return dateFormat
            }
        }
    }

    /**
     * One extra action for a ticket: an action type, a url and a button label, filled from the
     * more_actions array.
     */
    data class TicketAction internal constructor(
        @SerializedName("type")
        var type: String? = null,
        @JvmField
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("button_label")
        var buttonLabel: String? = null
    ) : Serializable {

        companion object {
            private const val serialVersionUID: Long = -5096201854976989216L
        }
    }

    /**
     * Status, description and error list of a failed call, nested inside FailedTicket. getFailed
     * inspects only the first entry of errors.
     */
    data class ResponseBody constructor(
        @JvmField
        @SerializedName("status_code")
        var statusCode: Int = 0,
        @JvmField
        @SerializedName("description")
        var description: String? = null,
        @JvmField
        @SerializedName("errors")
        var errors: List<PrefetchError>? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 954058649675642395L
        }
    }

    /**
     * One error entry. It is used both by the root response's errors list and by FailedTicket's
     * ResponseBody, and fields lists the names of the affected request fields.
     */
    data class PrefetchError constructor(
        @SerializedName("fields")
        var fields: List<String>? = null,
        @SerializedName("error_code")
        var errorCode: Int = 0,
        @SerializedName("description")
        var description: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 954058946577234595L
        }
    }

    /**
     * A price with a display amount string and an integer amount in cents. BreakdownPrice.toPrice
     * fills both from a single Double, for example "19.99" and 1999.
     */
    data class Price constructor(
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("amountInCents")
        var amountInCents: Int = 0
    ) : Serializable {

        /**
         * Builds an org.json object with the same keys as the Gson names. JSONObject.put with a
         * null value removes the key, so a null amount or currency is absent from the output
         * rather than written as null. Any JSONException is logged and the partly filled object is
         * still returned.
         */
        fun toJSON(): JSONObject {
            val json = JSONObject()
            try {
                json.put("amount", amount)
                json.put("currency", currency)
                json.put("amountInCents", amountInCents)
            } catch (e: JSONException) {
                Log.e(TAG, "JSON Error exporting Price to JSON ${e.message}")
            }

            return json
        }

        companion object {
            private const val serialVersionUID: Long = 5600796456422503742L
        }
    }

    /**
     * A label-value pair attached to a seat. The label stays as the raw private string and is
     * mapped through the label getter, while value and type are used as received.
     */
    data class SeatAttributes internal constructor(
        @SerializedName("label")
        private val labelString: String? = null,
        @JvmField
        @SerializedName("value")
        var value: String? = null,
        @JvmField
        @SerializedName("type")
        var type: String? = null
    ) : Serializable {

        /**
         * Specified labels are singletons carrying a string resource; Unspecified keeps unknown
         * server labels as text.
         */
        sealed class Label {

            sealed class Specified(@StringRes val stringRes: Int) : Label()

            data class Unspecified constructor(val text: String) : Label()

            object Entrance : Specified(R.string.tickets_event_ticket_seat_attribute_label_entrance)

            object Information : Specified(R.string.tickets_event_ticket_seat_attribute_label_information)

            object SeatMessage : Specified(R.string.tickets_event_ticket_seat_attribute_label_seat_message)

            object Attendee : Specified(R.string.tickets_event_ticket_seat_attribute_label_attendee)

            object LeadBooker : Specified(R.string.tickets_event_ticket_seat_attribute_label_lead_booker)

            object RowMessage : Specified(R.string.tickets_event_ticket_seat_attribute_label_row_message)

            /**
             * Resolves a label to display text: known labels through the given Resources, unknown
             * ones as their raw text.
             */
            fun toText(resources: Resources): String = when (this) {
                is Specified -> resources.getString(stringRes)
                is Unspecified -> text
            }
        }

        /**
         * Exact, case-sensitive mapping: "ENTRANCE" becomes Label.Entrance, but "Entrance" becomes
         * Unspecified("Entrance") and is shown verbatim. A missing label gives null, and each
         * Unspecified result is a new object.
         */
        val label: Label?
            get() = when (labelString) {
                null -> null
                "ENTRANCE" -> Label.Entrance
                "INFORMATION" -> Label.Information
                "SEAT_MESSAGE" -> Label.SeatMessage
                "ATTENDEE" -> Label.Attendee
                "LEAD_BOOKER" -> Label.LeadBooker
                "ROW_MESSAGE" -> Label.RowMessage
                else -> Label.Unspecified(labelString)
            }

        companion object {
            private const val serialVersionUID: Long = 1677909676110849939L
        }
    }

    /**
     * One failed service call reported alongside the tickets. The root's getFailed filters these
     * on the first error description inside responseBody.
     */
    data class FailedTicket(
        @JvmField
        @SerializedName("param_ref")
        var refId: String? = null,
        @JvmField
        @SerializedName("service")
        var service: String? = null,
        @JvmField
        @SerializedName("operation")
        var operation: String? = null,
        @JvmField
        @SerializedName("response_body")
        var responseBody: ResponseBody? = null,
        @JvmField
        @SerializedName("message")
        var errorMessage: String? = null,
        @JvmField
        @SerializedName("exception")
        var exception: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 954579708525642395L
        }
    }

    /**
     * Name, title, id and email of a fan attached to a ticket, read from the fan_info object.
     */
    data class FanInfo(
        @JvmField
        @SerializedName("firstName")
        var firstName: String? = null,
        @JvmField
        @SerializedName("id")
        var id: String? = null,
        @JvmField
        @SerializedName("title")
        var title: String? = null,
        @JvmField
        @SerializedName("lastName")
        var lastName: String? = null,
        @JvmField
        @SerializedName("email")
        var email: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 798245196308038108L
        }
    }

    /**
     * Header image, sponsor image and terms title for a ticket's host branding, as sent by the
     * server.
     */
    data class HostBranding(
        @JvmField
        @SerializedName("header_image")
        var headerImage: String? = null,
        @SerializedName("terms_title")
        var termsTitle: String? = null,
        @JvmField
        @SerializedName("sponsor_image")
        var sponsorImage: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -7317713682288914976L
        }
    }

    /**
     * An order to poll again, with the wait value, polling url and order id taken unchanged from
     * host_polling_order_ids.
     */
    data class HostPollingOrder(
        @SerializedName("wait")
        var mWait: Int = 0,
        @SerializedName("polling_url")
        var mPollingUrl: String? = null,
        @SerializedName("order_id")
        var mOrderId: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -8845797085256353972L
        }
    }

    /**
     * An order reported as voided, carrying several forms of its id and its order status.
     */
    data class HostVoidedOrder(
        @JvmField
        @SerializedName("order_id")
        var mOrderId: String? = null,
        @JvmField
        @SerializedName("param_ref")
        var refOrderId: String? = null,
        @SerializedName("display_order_id")
        var mDisplayOrderId: String? = null,
        @SerializedName("order_status")
        var orderStatus: String? = null,
        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null,
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1352682080087740168L
        }
    }

    data class EventTicket(
        @SerializedName("event_id")
        @JvmField var mEventId: String? = null,
        @SerializedName("unique_id")
        @JvmField var mUniqueId: String? = null,
        @SerializedName("disco_event_id")
        @JvmField var mDiscoEventId: String? = null,
        @SerializedName("ticket_id")
        @JvmField var mTicketId: String? = null,
        @SerializedName("seat_label")
        @JvmField var mSeatLabel: String? = null,
        @SerializedName("more_actions")
        @JvmField var mTicketActions: List<TicketAction>? = null,
        @SerializedName("added_values")
        @JvmField var addedValues: List<AddedValue>? = null,
        @SerializedName("seat_type")
        @JvmField var mSeatType: String? = null,
        @SerializedName("general_admission")
        @JvmField var mGeneralAdmission: Boolean = false,
        @SerializedName("section_label_override")
        @JvmField var mSectionLabelOverride: SuppressedLabel? = null,
        @SerializedName("row_label_override")
        @JvmField var mRowLabelOverride: SuppressedLabel? = null,
        @SerializedName("seat_label_override")
        @JvmField var mSeatLabelOverride: SuppressedLabel? = null,
        @SerializedName("seat_increment")
        @JvmField var mSeatIncrement: Int = 0,
        @SerializedName("section_label")
        @JvmField var mSectionLabel: String? = null,
        @SerializedName("row_label")
        @JvmField var mRowLabel: String? = null,
        @SerializedName("ticket_type")
        val ticketTypeString: String? = null,
        @SerializedName("ticket_type_description")
        @JvmField var mTicketTypeDescription: String? = null,
        @SerializedName("order_status")
        @JvmField var mOrderStatus: String? = null,
        @SerializedName("transfer_status")
        @JvmField var mTransferStatus: String? = null,
        @SerializedName("posting_status")
        @JvmField var mPostingStatus: String? = null,
        @SerializedName("sell_button_override_url")
        @JvmField var sellButtonOverrideURL: String? = null,
        @SerializedName("event_name")
        @JvmField var mEventName: String? = null,
        @SerializedName("seat_transfer_id")
        @JvmField var mSeatTransferId: String? = null,
        @SerializedName("seat_posting_id")
        @JvmField var mSeatPostingId: String? = null,
        @SerializedName("posting_id")
        @JvmField var mPostingId: String? = null,
        @SerializedName("purchase_date")
        @JvmField var mPurchaseDate: String? = null,
        @SerializedName("order_purchase_date")
        var mOrderPurchaseDate: String? = null,
        @SerializedName("print_status")
        var mPrintStatus: String? = null,
        @SerializedName("print_eligibility")
        var mPrintEligibility: String? = null,
        @SerializedName("order_source")
        var mOrderSource: String? = null,
        @SerializedName("is_host_ticket")
        @JvmField var mIsHostTicket: Boolean = false,
        @SerializedName("order_id")
        @JvmField var mOrderId: String? = null,
        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null,
        @SerializedName("param_ref")
        @JvmField var mRefOrderId: String? = null,
        @SerializedName("terms_and_conditions")
        @JvmField var mTerms: String? = null,
        @SerializedName("host_branding")
        @JvmField var mHostBranding: HostBranding? = null,
        @SerializedName("delivery_service_type")
        @JvmField var mDeliveryServiceType: String? = null,
        @SerializedName("third_party_resale")
        @JvmField var mThirdPartyResale: Boolean = false,
        @SerializedName("posting")
        @JvmField var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null,
        @SerializedName("transfer")
        @JvmField var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null,
        @SerializedName("transfer_id")
        @JvmField var mTransferId: String? = null,
        @SerializedName("recipient")
        var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null,
        @SerializedName("seat_attributes")
        @JvmField var mSeatAttributes: List<SeatAttributes>? = null,
        @SerializedName("fan_info")
        @JvmField var mFanInfo: FanInfo? = null,
        @SerializedName("entry_gate")
        @JvmField var mEntryGate: String? = null,
        @SerializedName("delivery")
        @JvmField var mDelivery: Delivery? = null,
        @SerializedName("ticket_price")
        @JvmField var mTicketPrice: Float = 0f,
        @SerializedName("ticket_price_breakdown")
        var mTicketPriceBreakdown: List<BreakdownPrice>? = null,
        @SerializedName("render_status")
        @JvmField var mRenderStatus: String? = null,
        @SerializedName("event_code")
        var mEventCode: String? = null,
        @SerializedName("ticket_description")
        var ticketDescription: String? = null,
        @SerializedName("ticket_text_lines")
        var mTicketLines: List<String>? = null,
        @SerializedName("seat_from")
        @JvmField var mThirdPartySeatFrom: String? = null,
        @SerializedName("seat_thru")
        @JvmField var mThirdPartySeatThru: String? = null,
        @SerializedName("seat_qty")
        @JvmField var mThirdPartySeatQty: Int = 0,
        @SerializedName("orders_api")
        var mOrdersApi: Boolean = false,
        @SerializedName("vip_color")
        @JvmField var vipColor: String? = null,
        @SerializedName("vip_text")
        @JvmField var vipText: String? = null,
        @SerializedName("event_cpr_status")
        var eventCPRStatus: String? = null,
        @SerializedName("mfa_on_view_barcode_enabled")
        var isMfaOnViewBarcodeEnabled: Boolean = false,
        @SerializedName("host_v3_branding")
        @JvmField var hostv3Branding: HostV3Branding? = null,
        @SerializedName("more_actions_status")
        var moreActionsStatus: String? = null,
        @SerializedName("exchange_status")
        var exchangeStatus: String? = null,
        @SerializedName("ticket_status")
        var ticketStatus: String? = null,
        @SerializedName("display_order_id")
        var displayOrderId: String? = null,
        @SerializedName("seat_index")
        var seatIndex: String? = null,
        @SerializedName("product_type")
        var productType: String? = null,
        @SerializedName("ticket_source")
        var source: EventSource? = null,
        var mIsPastEvent: Boolean = false,
        @JvmField var mEventImageLink: String? = null,
        @JvmField var mEventDescription: String? = null,
        @JvmField var mArtistId: String? = null,
        @JvmField var mArtistName: String? = null,
        @JvmField var mTransferSentCount: Int = 0,
        @JvmField var mTransferClaimedCount: Int = 0,
        @JvmField var mTransferDate: String? = null,
        @JvmField var mResaleListedCount: Int = 0,
        @JvmField var mResaleSoldCount: Int = 0,
        var mMaxPrice: Int = 0,
        var mMinPrice: Int = 0,
        @JvmField var mBundledSeatLabelList: MutableList<String> = ArrayList(),
        @JvmField var mCurrency: String? = null,
        var isPresenceEnabledTicket: Boolean = false,
        @JvmField var isVoidedOrder: Boolean = false,
        @JvmField var isFakeTicket: Boolean = false,
        @JvmField var voidedOrderIds: MutableList<String> = ArrayList(),
        @JvmField var mEventDate: TmxEventListResponseBody.EventDate? = null,
        @JvmField var refEventId: String? = null,
        @JvmField var mVenue: String? = null,
        @JvmField var mVenueDetails: String? = null,
        @SerializedName("member_id_filter")
        @JvmField var memberIdFilter: String? = null,
        @SerializedName("seat_id")
        var mSeatId: String? = null,
        @JvmField var mIsF2FExchangeEnabled: Boolean = false,
        @SerializedName("price_codes")
        var priceCodes: List<String>? = null,
        @JvmField var mStreamingEvent: Boolean = false,
        @JvmField var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null,
        @JvmField var mUseTmtt: Boolean = false,
        @SerializedName("order_token")
        val orderToken: String? = null,
        @SerializedName("assign")
        override var assign: AssignSecureTicket? = null,
        @SerializedName("assign_status")
        override var assignStatus: String? = null,
        @SerializedName("identity_entry")
        val isIdentityEntry: Boolean = false,
    ) : Serializable, EventTicketAssign {

        // Declared in the body, so it is outside the constructor-based equals, hashCode and
        // toString, and two tickets differing only in this list compare equal. It starts empty.
        private var mPostingPolicyTickets: List<PostingPolicyBody> = ArrayList()

        companion object {

            // Ticket ids of the tickets whose event id matches, compared ignoring case.
            @JvmStatic
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<TmxEventTicketsResponseBody.EventTicket>?
            ): List<String> {
                // Uses the eventId getter, which is mEventId. A null eventId argument matches
                // tickets whose event id is also null, because String?.equals returns true when
                // both sides are null. Tickets without a ticket id are dropped, and a null list
                // gives an empty result.
                return tickets?.filter { it.eventId.equals(eventId, true) }
                    ?.mapNotNull { it.mTicketId }
                    ?: emptyList()
            }
        }

        // Satisfies EventTicketAssign by exposing mTicketId.
        override val ticketId: String?
            get() = mTicketId

        val entryGate: String
            get() {
                val lines = listOf(
                    mDelivery?.deliveryDescription,
                    mDelivery?.descriptionLine2,
                    mDelivery?.descriptionLine3
                ).mapNotNull { it }
                val joined = lines.joinToString(System.lineSeparator())
                // The fallback to mEntryGate, and then to an empty string, applies only when the
                // joined text is empty, meaning all three lines are null, there is no delivery, or
                // the only kept line is empty.
                return joined.ifEmpty { mEntryGate ?: "" }
            }

        // HOST tickets use their seat posting id. Other tickets join section, row and seat with
        // dashes: section 101, row C, seat 7 gives "101-C-7". A null part is printed as the text
        // null, as in "null-C-7".
        val seatId: String?
            get() = if (source == EventSource.HOST) mSeatPostingId else java.lang.String.format(
                Locale.getDefault(),
                "%s-%s-%s",
                mSectionLabel,
                mRowLabel,
                mSeatLabel
            )

        val eventId: String?
            get() = mEventId

        val delivery: Delivery?
            get() = mDelivery

        val ticketPrice: Float
            get() = mTicketPrice

        val discoEventId: String?
            get() = mDiscoEventId

        var ticketPriceBreakdown: List<BreakdownPrice>?
            get() = mTicketPriceBreakdown
            set(value) {
                mTicketPriceBreakdown = value
            }

        val ticketLines: List<String>?
            get() = mTicketLines

        // Reads through to the delivery, so the result is null when there is no delivery.
        var barcode: String?
            get() = mDelivery?.mBarcode
            set(barcode) {
                // Setting a barcode on a ticket without delivery data creates an empty Delivery
                // first, so the value is not lost. This also happens when the value set is null.
                if (mDelivery == null)
                    mDelivery = Delivery()
                mDelivery?.mBarcode = barcode
            }

        var displayBarcode: String?
            get() = mDelivery?.displayBarcode
            set(barcode) {
                if (mDelivery == null)
                    mDelivery = Delivery()
                mDelivery?.displayBarcode = barcode
            }

        var barcodeUrl: String?
            get() = mDelivery?.mBarcodeUrl
            set(barcodeUrl) {
                if (mDelivery == null)
                    mDelivery = Delivery()
                mDelivery?.mBarcodeUrl = barcodeUrl
            }

        // Returns the milliseconds from now until the delivery date, negative once the date has
        // passed: a date two hours ahead gives about 7,200,000, and one an hour ago gives about
        // -3,600,000. It returns -1 when there is no delivery, the date is null or empty, no
        // pattern parses it, or another exception occurs.
        fun getDurationToDeliveryDate(): Long {
            val delivery = mDelivery

            return delivery?.deliveryDate?.takeIf { it.isNotEmpty() }?.let { deliveryDate ->
                try {
                    val currentTime = System.currentTimeMillis()

                    // Try different date formats
                    val dateFormats = Delivery.Companion.DELIVERY_DATE_FORMATS

                    var futureTime: Long? = null
                    // A pattern that throws ParseException is skipped silently.
                    // DateFormat.parse(String) reads from the start of the text and may leave
                    // trailing characters unread, so the first pattern that accepts a prefix wins.
                    for (format in dateFormats) {
                        try {
                            val date = format.parse(deliveryDate)
                            if (date != null) {
                                futureTime = date.time
                                break
                            }
                        } catch (e: ParseException) {
                            // Continue to next format
                        }
                    }

                    // futureTime is still null when neither pattern parsed; the null passes out of
                    // let and the outer elvis turns it into -1.
                    futureTime?.let { it - currentTime }
                } catch (e: Exception) {
                    Log.e(TAG, "getDurationToDeliveryDate: Error parsing time", e)
                    null
                }
            } ?: -1L
        }

        // Seat labels that are purely numeric become their value ("12" gives 12, "-3" gives -3).
        // Labels such as "12A" or values beyond the Int range like "99999999999" throw
        // NumberFormatException and give 0, as do a null or empty label.
        fun getTicketSeatNumber(): Int {
            return mSeatLabel
                ?.takeIf { it.isNotEmpty() }
                ?.let { label ->
                    try {
                        label.toInt()
                    } catch (_: NumberFormatException) {
                        0
                    }
                } ?: 0
        }


        // A null or empty vipColor gives white. Otherwise a missing "#" is prepended and stored
        // back into vipColor, and the string is parsed as an Android colour. A parse failure is
        // logged and gives red: "FF0000" is stored as "#FF0000" and parses, while "zz" becomes
        // "#zz", fails and returns Color.RED.
        fun getVipColor(): Int {
            val colorStr = vipColor
            if (colorStr.isNullOrEmpty()) return Color.WHITE

            if (!colorStr.startsWith("#"))
                // This write changes a field that equals and hashCode include, so calling this
                // getter can change the ticket's hash code; a ticket held in a hash-based set or
                // map key may then no longer be found.
                vipColor = "#$vipColor"

            var parsedColor = Color.RED
            try {
                parsedColor = Color.parseColor(vipColor)
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing VIP color from server")
            }
            return parsedColor
        }


        // Returns the body-level list, which starts empty.
        fun getPostingPolicyTickets(): List<PostingPolicyBody> {
            return mPostingPolicyTickets ?: ArrayList()
        }

        // All three conditions must hold: render status AVAILABLE in any case, a segment type
        // equal to the name of the ROTATING_SYMBOLOGY constant ignoring case, and a non-empty OTP
        // message. A missing delivery fails the second and third conditions.
        val isRotatingBarcode: Boolean
            get() = "AVAILABLE".equals(mRenderStatus, true) && mDelivery?.segmentType?.let {
                it.equals(
                    TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name,
                    true
                )
            } == true && mDelivery?.otpMessage?.isNotEmpty() == true

        // True only for a non-null, non-empty token; hasRotatingEntryTicket on the root relies on
        // it.
        fun hasSecureToken(): Boolean = mDelivery?.secureToken?.isNotEmpty() == true

        // Treats a null flag or a missing delivery as false.
        val isDeviceKeyBindingRequired: Boolean
            get() = mDelivery?.deviceKeyBindingRequired == true

        // Takes the first breakdown entry whose type is exactly FACE_VALUE, matched
        // case-sensitively, and converts it to cents form. It is null when there is no breakdown
        // or no such entry.
        private val originalFaceValue: Price?
            get() = mTicketPriceBreakdown
                ?.find { it.type.equals("FACE_VALUE") }
                ?.toPrice()

        // Exact, case-sensitive check of the seat type string, independent of the
        // mGeneralAdmission flag; a null seat type gives false. This value, not mGeneralAdmission,
        // goes into toPostingPolicyBody.
        val isSeatTypeGA: Boolean
            get() = mSeatType.equals("GA")

        // True only when the delivery type is exactly WILLCALL, matched case-sensitively. A
        // missing delivery gives a null type, and null.equals gives false.
        val isSuperbowl: Boolean
            get() = mDelivery?.deliveryType.equals("WILLCALL")

        // Needs a missing delivery date together with either a DELAYED delivery status or a NOT
        // AVAILABLE render status, both matched ignoring case. A ticket with no delivery at all
        // and render status "not available" counts as delayed, because its delivery date is null.
        val isInDelayedStatus: Boolean
            get() = (mDelivery?.deliveryStatus.equals(
                "DELAYED",
                true
            ) ||
                    mRenderStatus.equals("NOT AVAILABLE", true)) &&
                    mDelivery?.deliveryDate.isNullOrEmpty()

        // Case-insensitive match on THIRDPARTY; a missing delivery or delivery type gives false.
        val isThirdPartyType: Boolean
            get() = mDelivery?.deliveryType?.let {
                it.equals(
                    "THIRDPARTY",
                    true
                )
            } ?: false

        // Builds the posting-policy snapshot from several sources: the barcode through the
        // delivery, GA from isSeatTypeGA and the face value from the price breakdown. Each is read
        // at call time, so later changes to the ticket do not reach an earlier snapshot.
        fun toPostingPolicyBody(): PostingPolicyBody =
            PostingPolicyBody(
                mSeatPostingId,
                mSectionLabel,
                mRowLabel,
                mSeatLabel,
                barcode,
                isSeatTypeGA,
                originalFaceValue
            )

        // Exact, case-sensitive mapping of the server's ticket type. An unlisted string such as
        // "vip" in lower case becomes Unspecified, and a missing type gives null.
        val mTicketType: TicketType?
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val type = ticketTypeString ?: return null
                return when (type) {
                    "UPSELL" -> TicketType.Upsell
                    "VIP" -> TicketType.Vip
                    "MEMBERSHIP" -> TicketType.Membership
                    "SEASON_TICKET" -> TicketType.SeasonTicket
                    "ALLOCATED_TICKET" -> TicketType.AllocatedTicket
                    "EVENT_TICKET" -> TicketType.EventTicket
                    "UNKNOWN" -> TicketType.Unknown
                    else -> TicketType.Unspecified(type)
                }
            }


        // Compares the constructor properties one by one and stops at the first difference. Body
        // state such as mPostingPolicyTickets is not compared.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventTicket) return false

            if (mEventId != other.mEventId) return false
            if (mUniqueId != other.mUniqueId) return false
            if (mDiscoEventId != other.mDiscoEventId) return false
            if (mTicketId != other.mTicketId) return false
            if (mSeatLabel != other.mSeatLabel) return false
            if (mTicketActions != other.mTicketActions) return false
            if (addedValues != other.addedValues) return false
            if (mSeatType != other.mSeatType) return false
            if (mGeneralAdmission != other.mGeneralAdmission) return false
            if (mSectionLabelOverride != other.mSectionLabelOverride) return false
            if (mRowLabelOverride != other.mRowLabelOverride) return false
            if (mSeatLabelOverride != other.mSeatLabelOverride) return false
            if (mSeatIncrement != other.mSeatIncrement) return false
            if (mSectionLabel != other.mSectionLabel) return false
            if (mRowLabel != other.mRowLabel) return false
            if (ticketTypeString != other.ticketTypeString) return false
            if (mTicketTypeDescription != other.mTicketTypeDescription) return false
            if (mOrderStatus != other.mOrderStatus) return false
            if (mTransferStatus != other.mTransferStatus) return false
            if (mPostingStatus != other.mPostingStatus) return false
            if (sellButtonOverrideURL != other.sellButtonOverrideURL) return false
            if (mEventName != other.mEventName) return false
            if (mSeatTransferId != other.mSeatTransferId) return false
            if (mSeatPostingId != other.mSeatPostingId) return false
            if (mPostingId != other.mPostingId) return false
            if (mPurchaseDate != other.mPurchaseDate) return false
            if (mOrderPurchaseDate != other.mOrderPurchaseDate) return false
            if (mPrintStatus != other.mPrintStatus) return false
            if (mPrintEligibility != other.mPrintEligibility) return false
            if (mOrderSource != other.mOrderSource) return false
            if (mIsHostTicket != other.mIsHostTicket) return false
            if (mOrderId != other.mOrderId) return false
            if (mEncodedOrderId != other.mEncodedOrderId) return false
            if (mRefOrderId != other.mRefOrderId) return false
            if (mTerms != other.mTerms) return false
            if (mHostBranding != other.mHostBranding) return false
            if (mDeliveryServiceType != other.mDeliveryServiceType) return false
            if (mThirdPartyResale != other.mThirdPartyResale) return false
            if (mPosting != other.mPosting) return false
            if (mTransfer != other.mTransfer) return false
            if (mTransferId != other.mTransferId) return false
            if (recipient != other.recipient) return false
            if (mSeatAttributes != other.mSeatAttributes) return false
            if (mFanInfo != other.mFanInfo) return false
            if (mEntryGate != other.mEntryGate) return false
            // Delivery does not override equals, so this compares by reference. Two tickets parsed
            // separately from identical JSON differ here whenever both have a delivery.
            if (mDelivery != other.mDelivery) return false
            // compareTo follows Float.compare, so two NaN prices count as equal while 0.0 and -0.0
            // differ, matching the Float hashCode used below.
            if (mTicketPrice.compareTo(other.mTicketPrice) != 0) return false
            if (mTicketPriceBreakdown != other.mTicketPriceBreakdown) return false
            if (mRenderStatus != other.mRenderStatus) return false
            if (mEventCode != other.mEventCode) return false
            if (ticketDescription != other.ticketDescription) return false
            if (mTicketLines != other.mTicketLines) return false
            if (mThirdPartySeatFrom != other.mThirdPartySeatFrom) return false
            if (mThirdPartySeatThru != other.mThirdPartySeatThru) return false
            if (mThirdPartySeatQty != other.mThirdPartySeatQty) return false
            if (mOrdersApi != other.mOrdersApi) return false
            if (vipColor != other.vipColor) return false
            if (vipText != other.vipText) return false
            if (eventCPRStatus != other.eventCPRStatus) return false
            if (isMfaOnViewBarcodeEnabled != other.isMfaOnViewBarcodeEnabled) return false
            if (hostv3Branding != other.hostv3Branding) return false
            if (moreActionsStatus != other.moreActionsStatus) return false
            if (exchangeStatus != other.exchangeStatus) return false
            if (ticketStatus != other.ticketStatus) return false
            if (displayOrderId != other.displayOrderId) return false
            if (seatIndex != other.seatIndex) return false
            if (productType != other.productType) return false
            if (source != other.source) return false
            if (mIsPastEvent != other.mIsPastEvent) return false
            if (mEventImageLink != other.mEventImageLink) return false
            if (mEventDescription != other.mEventDescription) return false
            if (mArtistId != other.mArtistId) return false
            if (mArtistName != other.mArtistName) return false
            if (mTransferSentCount != other.mTransferSentCount) return false
            if (mTransferClaimedCount != other.mTransferClaimedCount) return false
            if (mTransferDate != other.mTransferDate) return false
            if (mResaleListedCount != other.mResaleListedCount) return false
            if (mResaleSoldCount != other.mResaleSoldCount) return false
            if (mMaxPrice != other.mMaxPrice) return false
            if (mMinPrice != other.mMinPrice) return false
            if (mBundledSeatLabelList != other.mBundledSeatLabelList) return false
            if (mCurrency != other.mCurrency) return false
            if (isPresenceEnabledTicket != other.isPresenceEnabledTicket) return false
            if (isVoidedOrder != other.isVoidedOrder) return false
            if (isFakeTicket != other.isFakeTicket) return false
            if (voidedOrderIds != other.voidedOrderIds) return false
            if (mEventDate != other.mEventDate) return false
            if (refEventId != other.refEventId) return false
            if (mVenue != other.mVenue) return false
            if (mVenueDetails != other.mVenueDetails) return false
            if (memberIdFilter != other.memberIdFilter) return false
            if (mSeatId != other.mSeatId) return false
            if (mIsF2FExchangeEnabled != other.mIsF2FExchangeEnabled) return false
            if (priceCodes != other.priceCodes) return false
            if (mStreamingEvent != other.mStreamingEvent) return false
            if (mPromoterBranding != other.mPromoterBranding) return false
            if (mUseTmtt != other.mUseTmtt) return false
            if (orderToken != other.orderToken) return false
            if (assign != other.assign) return false
            if (assignStatus != other.assignStatus) return false
            if (isIdentityEntry != other.isIdentityEntry) return false
            return true
        }

        // Booleans contribute 1 or 0 to the hash.
        override fun hashCode(): Int {
            // Standard 31-multiplier accumulation in the same field order as equals, with null
            // contributing 0; Int overflow simply wraps. Example: with mEventId null and mUniqueId
            // "a" (hash 97), the result is 97 after the second step and 3007 after the null
            // mDiscoEventId.
            var result = mEventId?.hashCode() ?: 0
            result = 31 * result + (mUniqueId?.hashCode() ?: 0)
            result = 31 * result + (mDiscoEventId?.hashCode() ?: 0)
            result = 31 * result + (mTicketId?.hashCode() ?: 0)
            result = 31 * result + (mSeatLabel?.hashCode() ?: 0)
            result = 31 * result + (mTicketActions?.hashCode() ?: 0)
            result = 31 * result + (addedValues?.hashCode() ?: 0)
            result = 31 * result + (mSeatType?.hashCode() ?: 0)
            result = 31 * result + (if (mGeneralAdmission) 1 else 0)
            result = 31 * result + (mSectionLabelOverride?.hashCode() ?: 0)
            result = 31 * result + (mRowLabelOverride?.hashCode() ?: 0)
            result = 31 * result + (mSeatLabelOverride?.hashCode() ?: 0)
            result = 31 * result + mSeatIncrement.hashCode()
            result = 31 * result + (mSectionLabel?.hashCode() ?: 0)
            result = 31 * result + (mRowLabel?.hashCode() ?: 0)
            result = 31 * result + (ticketTypeString?.hashCode() ?: 0)
            result = 31 * result + (mTicketTypeDescription?.hashCode() ?: 0)
            result = 31 * result + (mOrderStatus?.hashCode() ?: 0)
            result = 31 * result + (mTransferStatus?.hashCode() ?: 0)
            result = 31 * result + (mPostingStatus?.hashCode() ?: 0)
            result = 31 * result + (sellButtonOverrideURL?.hashCode() ?: 0)
            result = 31 * result + (mEventName?.hashCode() ?: 0)
            result = 31 * result + (mSeatTransferId?.hashCode() ?: 0)
            result = 31 * result + (mSeatPostingId?.hashCode() ?: 0)
            result = 31 * result + (mPostingId?.hashCode() ?: 0)
            result = 31 * result + (mPurchaseDate?.hashCode() ?: 0)
            result = 31 * result + (mOrderPurchaseDate?.hashCode() ?: 0)
            result = 31 * result + (mPrintStatus?.hashCode() ?: 0)
            result = 31 * result + (mPrintEligibility?.hashCode() ?: 0)
            result = 31 * result + (mOrderSource?.hashCode() ?: 0)
            result = 31 * result + (if (mIsHostTicket) 1 else 0)
            result = 31 * result + (mOrderId?.hashCode() ?: 0)
            result = 31 * result + (mEncodedOrderId?.hashCode() ?: 0)
            result = 31 * result + (mRefOrderId?.hashCode() ?: 0)
            result = 31 * result + (mTerms?.hashCode() ?: 0)
            result = 31 * result + (mHostBranding?.hashCode() ?: 0)
            result = 31 * result + (mDeliveryServiceType?.hashCode() ?: 0)
            result = 31 * result + (if (mThirdPartyResale) 1 else 0)
            result = 31 * result + (mPosting?.hashCode() ?: 0)
            result = 31 * result + (mTransfer?.hashCode() ?: 0)
            result = 31 * result + (mTransferId?.hashCode() ?: 0)
            result = 31 * result + (recipient?.hashCode() ?: 0)
            result = 31 * result + (mSeatAttributes?.hashCode() ?: 0)
            result = 31 * result + (mFanInfo?.hashCode() ?: 0)
            result = 31 * result + (mEntryGate?.hashCode() ?: 0)
            result = 31 * result + (mDelivery?.hashCode() ?: 0)
            // Float.hashCode is derived from the bit pattern, which agrees with the compareTo
            // check in equals for NaN and signed zero.
            result = 31 * result + mTicketPrice.hashCode()
            result = 31 * result + (mTicketPriceBreakdown?.hashCode() ?: 0)
            result = 31 * result + (mRenderStatus?.hashCode() ?: 0)
            result = 31 * result + (mEventCode?.hashCode() ?: 0)
            result = 31 * result + (ticketDescription?.hashCode() ?: 0)
            result = 31 * result + (mTicketLines?.hashCode() ?: 0)
            result = 31 * result + (mThirdPartySeatFrom?.hashCode() ?: 0)
            result = 31 * result + (mThirdPartySeatThru?.hashCode() ?: 0)
            result = 31 * result + mThirdPartySeatQty.hashCode()
            result = 31 * result + (if (mOrdersApi) 1 else 0)
            result = 31 * result + (vipColor?.hashCode() ?: 0)
            result = 31 * result + (vipText?.hashCode() ?: 0)
            result = 31 * result + (eventCPRStatus?.hashCode() ?: 0)
            result = 31 * result + (if (isMfaOnViewBarcodeEnabled) 1 else 0)
            result = 31 * result + (hostv3Branding?.hashCode() ?: 0)
            result = 31 * result + (moreActionsStatus?.hashCode() ?: 0)
            result = 31 * result + (exchangeStatus?.hashCode() ?: 0)
            result = 31 * result + (ticketStatus?.hashCode() ?: 0)
            result = 31 * result + (displayOrderId?.hashCode() ?: 0)
            result = 31 * result + (seatIndex?.hashCode() ?: 0)
            result = 31 * result + (productType?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            result = 31 * result + (if (mIsPastEvent) 1 else 0)
            result = 31 * result + (mEventImageLink?.hashCode() ?: 0)
            result = 31 * result + (mEventDescription?.hashCode() ?: 0)
            result = 31 * result + (mArtistId?.hashCode() ?: 0)
            result = 31 * result + (mArtistName?.hashCode() ?: 0)
            result = 31 * result + mTransferSentCount.hashCode()
            result = 31 * result + mTransferClaimedCount.hashCode()
            result = 31 * result + (mTransferDate?.hashCode() ?: 0)
            result = 31 * result + mResaleListedCount.hashCode()
            result = 31 * result + mResaleSoldCount.hashCode()
            result = 31 * result + mMaxPrice.hashCode()
            result = 31 * result + mMinPrice.hashCode()
            result = 31 * result + mBundledSeatLabelList.hashCode()
            result = 31 * result + (mCurrency?.hashCode() ?: 0)
            result = 31 * result + (if (isPresenceEnabledTicket) 1 else 0)
            result = 31 * result + (if (isVoidedOrder) 1 else 0)
            result = 31 * result + (if (isFakeTicket) 1 else 0)
            result = 31 * result + voidedOrderIds.hashCode()
            result = 31 * result + (mEventDate?.hashCode() ?: 0)
            result = 31 * result + (refEventId?.hashCode() ?: 0)
            result = 31 * result + (mVenue?.hashCode() ?: 0)
            result = 31 * result + (mVenueDetails?.hashCode() ?: 0)
            result = 31 * result + (memberIdFilter?.hashCode() ?: 0)
            result = 31 * result + (mSeatId?.hashCode() ?: 0)
            result = 31 * result + (if (mIsF2FExchangeEnabled) 1 else 0)
            result = 31 * result + (priceCodes?.hashCode() ?: 0)
            result = 31 * result + (if (mStreamingEvent) 1 else 0)
            result = 31 * result + (mPromoterBranding?.hashCode() ?: 0)
            result = 31 * result + (if (mUseTmtt) 1 else 0)
            result = 31 * result + (orderToken?.hashCode() ?: 0)
            result = 31 * result + (assign?.hashCode() ?: 0)
            result = 31 * result + (assignStatus?.hashCode() ?: 0)
            result = 31 * result + (if (isIdentityEntry) 1 else 0)
            return result
        }

        override fun toString(): String {
            // Lists the constructor properties in declaration order. mDelivery prints with the
            // default Object form, class name and hash, because Delivery has no toString of its
            // own.
            return "EventTicket(mEventId=$mEventId, mUniqueId=$mUniqueId, mDiscoEventId=$mDiscoEventId, mTicketId=$mTicketId, mSeatLabel=$mSeatLabel, mTicketActions=$mTicketActions, addedValues=$addedValues, mSeatType=$mSeatType, mGeneralAdmission=$mGeneralAdmission, mSectionLabelOverride=$mSectionLabelOverride, mRowLabelOverride=$mRowLabelOverride, mSeatLabelOverride=$mSeatLabelOverride, mSeatIncrement=$mSeatIncrement, mSectionLabel=$mSectionLabel, mRowLabel=$mRowLabel, ticketTypeString=$ticketTypeString, mTicketTypeDescription=$mTicketTypeDescription, mOrderStatus=$mOrderStatus, mTransferStatus=$mTransferStatus, mPostingStatus=$mPostingStatus, sellButtonOverrideURL=$sellButtonOverrideURL, mEventName=$mEventName, mSeatTransferId=$mSeatTransferId, mSeatPostingId=$mSeatPostingId, mPostingId=$mPostingId, mPurchaseDate=$mPurchaseDate, mOrderPurchaseDate=$mOrderPurchaseDate, mPrintStatus=$mPrintStatus, mPrintEligibility=$mPrintEligibility, mOrderSource=$mOrderSource, mIsHostTicket=$mIsHostTicket, mOrderId=$mOrderId, mEncodedOrderId=$mEncodedOrderId, mRefOrderId=$mRefOrderId, mTerms=$mTerms, mHostBranding=$mHostBranding, mDeliveryServiceType=$mDeliveryServiceType, mThirdPartyResale=$mThirdPartyResale, mPosting=$mPosting, mTransfer=$mTransfer, mTransferId=$mTransferId, recipient=$recipient, mSeatAttributes=$mSeatAttributes, mFanInfo=$mFanInfo, mEntryGate=$mEntryGate, mDelivery=$mDelivery, mTicketPrice=$mTicketPrice, mTicketPriceBreakdown=$mTicketPriceBreakdown, mRenderStatus=$mRenderStatus, mEventCode=$mEventCode, ticketDescription=$ticketDescription, mTicketLines=$mTicketLines, mThirdPartySeatFrom=$mThirdPartySeatFrom, mThirdPartySeatThru=$mThirdPartySeatThru, mThirdPartySeatQty=$mThirdPartySeatQty, mOrdersApi=$mOrdersApi, vipColor=$vipColor, vipText=$vipText, eventCPRStatus=$eventCPRStatus, isMfaOnViewBarcodeEnabled=$isMfaOnViewBarcodeEnabled, hostv3Branding=$hostv3Branding, moreActionsStatus=$moreActionsStatus, exchangeStatus=$exchangeStatus, ticketStatus=$ticketStatus, displayOrderId=$displayOrderId, seatIndex=$seatIndex, productType=$productType, source=$source, mIsPastEvent=$mIsPastEvent, mEventImageLink=$mEventImageLink, mEventDescription=$mEventDescription, mArtistId=$mArtistId, mArtistName=$mArtistName, mTransferSentCount=$mTransferSentCount, mTransferClaimedCount=$mTransferClaimedCount, mTransferDate=$mTransferDate, mResaleListedCount=$mResaleListedCount, mResaleSoldCount=$mResaleSoldCount, mMaxPrice=$mMaxPrice, mMinPrice=$mMinPrice, mBundledSeatLabelList=$mBundledSeatLabelList, mCurrency=$mCurrency, isPresenceEnabledTicket=$isPresenceEnabledTicket, isVoidedOrder=$isVoidedOrder, isFakeTicket=$isFakeTicket, voidedOrderIds=$voidedOrderIds, mEventDate=$mEventDate, refEventId=$refEventId, mVenue=$mVenue, mVenueDetails=$mVenueDetails, memberIdFilter=$memberIdFilter, mSeatId=$mSeatId, mIsF2FExchangeEnabled=$mIsF2FExchangeEnabled, priceCodes=$priceCodes, mStreamingEvent=$mStreamingEvent, mPromoterBranding=$mPromoterBranding, mUseTmtt=$mUseTmtt, orderToken=$orderToken, assign=$assign, assignStatus=$assignStatus, isIdentityEntry=$isIdentityEntry)"
        }

        // An extra item attached to a ticket, each with its own label, type and barcode, read from
        // added_values.
        data class AddedValue(
            @SerializedName("label")
            var label: String? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("barcode")
            var barcode: String? = null
        ) : Serializable {
            companion object {
                private const val serialVersionUID = -6265672225543930209L
            }
        }

        /**
         * Data class representing a ticket's Host Branding. It carries a [WayFinding] object
         */
        data class HostV3Branding(
            @JvmField
            @SerializedName("wayFinding")
            var wayFinding: WayFinding? = null
        ) : Serializable {

            /**
             * HostV3Branding exists only to carry the wayFinding colours; each level of this
             * nesting is Serializable with its own declared serialVersionUID.
             */
            companion object {
                private const val serialVersionUID = -6265672225543930216L
            }

            /**
             * Data class for a ticket's Way Finding. It carries a [Colors] object
             */
            data class WayFinding(
                @JvmField
                @SerializedName("colors")
                var colors: Colors? = null
            ) : Serializable {

                companion object {
                    private const val serialVersionUID = -6265672225543930215L
                }

                /**
                 * Data class for a ticket's Colors. It carries [Color] objects for: background,
                 * foreground, and label.
                 */
                data class Colors(
                    @JvmField
                    @SerializedName("background")
                    var background: Color? = null,

                    @JvmField
                    @SerializedName("foreground")
                    var foreground: Color? = null,

                    @JvmField
                    @SerializedName("label")
                    var label: Color? = null
                ) : Serializable {

                    /**
                     * Inside Colors, the name Color refers to the nested data class below, not the
                     * imported android.graphics.Color, so the background, foreground and label
                     * fields hold its active and voided strings.
                     */
                    companion object {
                        private const val serialVersionUID = -6265672225543930214L
                    }

                    /**
                     * Data class for background, foreground, and label.
                     */
                    data class Color(
                        @JvmField
                        @SerializedName("active")
                        var active: String? = null,

                        @JvmField
                        @SerializedName("voided")
                        var voided: String? = null
                    ) : Serializable {

                        /**
                         * active and voided are kept exactly as the server sends them; nothing in
                         * this class parses them into colour values.
                         */
                        companion object {
                            private const val serialVersionUID = -6265672225543930213L
                        }
                    }
                }
            }

        }

        /**
         * Data class for Posting Policy body.
         */
        data class PostingPolicyBody(
            val seatPostingId: String?,
            val sectionLabel: String?,
            val rowLabel: String?,
            val seatLabel: String?,
            val barcode: String?,
            val isGeneralAdmission: Boolean,
            val originalFaceValue: Price?,
        ) : Serializable {

            companion object {
                private const val serialVersionUID = -6265672225543930212L
            }
        }

        /**
         * Data class for ticket's suppressed label.
         */
        data class SuppressedLabel(
            @JvmField
            @SerializedName("suppressed")
            var mSuppressed: Boolean = false,
            @JvmField
            @SerializedName("locale")
            var mLocale: String? = null,
            @JvmField
            @SerializedName("value")
            var mValue: String? = null
        ) : Serializable {

            /**
             * SuppressedLabel carries the section, row and seat overrides: a suppressed flag, a
             * locale and an override value, all taken unchanged from the server.
             */
            companion object {
                private const val serialVersionUID = 5974669624377900212L
            }
        }

        /**
         * Represents a type of Ticket.
         */
        sealed class TicketType {
            /**
             * Specified ticket types are singletons carrying a string resource; Unspecified keeps
             * unknown server text, and two Unspecified values are equal when their text is equal.
             */
            sealed class Specified(@StringRes val stringRes: Int) : TicketType()
            data class Unspecified(val text: String) : TicketType()
            object AllocatedTicket : Specified(R.string.tickets_event_ticket_ticket_type_allocated_ticket)
            object EventTicket : Specified(R.string.tickets_event_ticket_ticket_type_event_ticket)
            object Membership : Specified(R.string.tickets_event_ticket_ticket_type_membership)
            object SeasonTicket : Specified(R.string.tickets_event_ticket_ticket_type_season_ticket)
            object Unknown : Specified(R.string.tickets_event_ticket_ticket_type_unknown)
            object Upsell : Specified(R.string.tickets_event_ticket_ticket_type_upsell)
            object Vip : Specified(R.string.tickets_event_ticket_ticket_type_vip)

            /**
             * Resolves a ticket type to display text: known types through the given Resources,
             * unknown ones as their raw server text.
             */
            fun toText(resources: Resources): String = when (this) {
                is Specified -> resources.getString(stringRes)
                is Unspecified -> text
            }
        }
    }
}
