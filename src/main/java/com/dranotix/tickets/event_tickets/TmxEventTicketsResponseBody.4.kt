package com.dranotix.tickets.event_tickets

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.text.ParseException
import java.util.Locale

class TmxEventTicketsResponseBody {
    companion object {
        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName
    }

    class EventTicket : Serializable, EventTicketAssign {

        @JvmField
        @SerializedName("event_id")
        var mEventId: String? = null

        @JvmField
        @SerializedName("disco_event_id")
        var mDiscoEventId: String? = null

        @JvmField
        @SerializedName("ticket_id")
        var mTicketId: String? = null

        override val ticketId: String?
            get() = mTicketId

        @JvmField
        @SerializedName("seat_label")
        var mSeatLabel: String? = null

        @JvmField
        @SerializedName("seat_type")
        var mSeatType: String? = null

        @JvmField
        @SerializedName("section_label")
        var mSectionLabel: String? = null

        @JvmField
        @SerializedName("row_label")
        var mRowLabel: String? = null

        @SerializedName("ticket_type")
        val ticketTypeString: String? = null

        @JvmField
        @SerializedName("seat_posting_id")
        var mSeatPostingId: String? = null

        @SerializedName("order_purchase_date")
        var mOrderPurchaseDate: String? = null

        @SerializedName("print_status")
        var mPrintStatus: String? = null

        @SerializedName("print_eligibility")
        var mPrintEligibility: String? = null

        @SerializedName("order_source")
        var mOrderSource: String? = null

        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null

        @SerializedName("recipient")
        var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null

        @JvmField
        @SerializedName("entry_gate")
        var mEntryGate: String? = null

        val entryGate: String
            get() {
                // Non-null delivery description lines are joined with the platform line separator;
                // only when all three are null does the raw entry_gate value apply, and an absent
                // gate gives an empty string rather than null.
                val lines = listOf(
                    mDelivery?.deliveryDescription,
                    mDelivery?.descriptionLine2,
                    mDelivery?.descriptionLine3
                ).mapNotNull { it }
                val joined = lines.joinToString(System.lineSeparator())
                return joined.ifEmpty { mEntryGate ?: "" }
            }

        @JvmField
        @SerializedName("delivery")
        var mDelivery: Delivery? = null

        /**
         * Defaults to 0 when the response omits the price, which looks the same as a free ticket.
         */
        @JvmField
        @SerializedName("ticket_price")
        var mTicketPrice: Float = 0f

        @SerializedName("ticket_price_breakdown")
        var mTicketPriceBreakdown: List<BreakdownPrice>? = null

        @JvmField
        @SerializedName("render_status")
        var mRenderStatus: String? = null

        @SerializedName("event_code")
        var mEventCode: String? = null

        @SerializedName("ticket_description")
        var ticketDescription: String? = null

        @SerializedName("ticket_text_lines")
        var mTicketLines: List<String>? = null

        @SerializedName("orders_api")
        var mOrdersApi = false

        @JvmField
        @SerializedName("vip_color")
        var vipColor: String? = null

        @SerializedName("event_cpr_status")
        var eventCPRStatus: String? = null

        @SerializedName("mfa_on_view_barcode_enabled")
        var isMfaOnViewBarcodeEnabled: Boolean = false

        @SerializedName("more_actions_status")
        var moreActionsStatus: String? = null

        @SerializedName("exchange_status")
        var exchangeStatus: String? = null

        @SerializedName("ticket_status")
        var ticketStatus: String? = null

        @SerializedName("display_order_id")
        var displayOrderId: String? = null

        @SerializedName("seat_index")
        var seatIndex: String? = null

        @SerializedName("product_type")
        var productType: String? = null

        @SerializedName("ticket_source")
        var source: EventSource? = null

        /**
         * This field and the next three have no SerializedName, so they keep their defaults after
         * parsing unless set elsewhere.
         */
        var mIsPastEvent = false

        var mMaxPrice: Int = 0

        var mMinPrice: Int = 0

        var isPresenceEnabledTicket: Boolean = false

        @SerializedName("seat_id")
        var mSeatId: String? = null

        /**
         * HOST tickets use the posting id as seat id; all others build "section-row-seat", where a
         * null part is formatted as the text "null", e.g. "A-null-12".
         */
        val seatId: String?
            get() = if (source == EventSource.HOST) mSeatPostingId else java.lang.String.format(
                Locale.getDefault(),
                "%s-%s-%s",
                mSectionLabel,
                mRowLabel,
                mSeatLabel
            )

        @SerializedName("price_codes")
        var priceCodes: List<String>? = null

        @SerializedName("order_token")
        val orderToken: String? = null

        @SerializedName("assign")
        override var assign: AssignSecureTicket? = null

        @SerializedName("assign_status")
        override var assignStatus: String? = null

        @Suppress("Unused")
        @SerializedName("identity_entry")
        val isIdentityEntry: Boolean = false

        private var mPostingPolicyTickets: List<PostingPolicyBody>? = null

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

        /**
         * The setters below create an empty Delivery on demand so a barcode can be stored even
         * when the response carried no delivery block.
         */
        var barcode: String?
            get() = mDelivery?.mBarcode
            set(barcode) {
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

        fun getDurationToDeliveryDate(): Long {
            val delivery = mDelivery

            // Yields millis from now until the delivery date; negative once the date has passed.
            // Returns -1 when there is no delivery, the date is empty, or no format parses, so a
            // caller cannot tell "no date" from a date exactly 1 ms ago.
            return delivery?.deliveryDate?.takeIf { it.isNotEmpty() }?.let { deliveryDate ->
                try {
                    val currentTime = System.currentTimeMillis()

                    // Try different date formats
                    val dateFormats = Delivery.Companion.DELIVERY_DATE_FORMATS

                    var futureTime: Long? = null
                    // Formats are tried in order and the first that parses wins, so the order in
                    // DELIVERY_DATE_FORMATS decides which reading an ambiguous string gets.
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

                    // If every format throws, futureTime stays null and the outer elvis turns that
                    // into -1.
                    futureTime?.let { it - currentTime }
                } catch (e: Exception) {
                    Log.e(TAG, "getDurationToDeliveryDate: Error parsing time", e)
                    null
                }
            } ?: -1L
        }

        fun getTicketSeatNumber(): Int {
            // Non-numeric or empty seat labels such as "12A" give 0, the same as a missing label.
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


        fun getVipColor(): Int {
            val colorStr = vipColor
            // A missing colour means white; a present but unparseable colour means red, so bad
            // server values stand out.
            if (colorStr.isNullOrEmpty()) return Color.WHITE

            // This rewrites the stored field, so the "#" prefix persists and later calls see the
            // normalised value.
            if (!colorStr.startsWith("#"))
                vipColor = "#$vipColor"

            var parsedColor = Color.RED
            try {
                parsedColor = Color.parseColor(vipColor)
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing VIP color from server")
            }
            return parsedColor
        }


        fun getPostingPolicyTickets(): List<PostingPolicyBody> {
            // Hands back a new empty list when unset, so callers never see null.
            return mPostingPolicyTickets ?: ArrayList()
        }

        /**
         * Rotating only when render status is AVAILABLE, the segment type matches
         * ROTATING_SYMBOLOGY ignoring case, and an OTP message is present; any missing part yields
         * false.
         */
        val isRotatingBarcode: Boolean
            get() = "AVAILABLE".equals(mRenderStatus, true) && mDelivery?.segmentType?.let {
                it.equals(
                    TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name,
                    true
                )
            } == true && mDelivery?.otpMessage?.isNotEmpty() == true

        fun hasSecureToken(): Boolean = mDelivery?.secureToken?.isNotEmpty() == true

        val isDeviceKeyBindingRequired: Boolean
            get() = mDelivery?.deviceKeyBindingRequired == true

        /**
         * Only the first FACE_VALUE entry counts, and the match is case-sensitive, unlike the
         * status checks nearby.
         */
        private val originalFaceValue: Price?
            get() = mTicketPriceBreakdown
                ?.find { it.type.equals("FACE_VALUE") }
                ?.toPrice()

        /**
         * Case-sensitive; "ga" is not treated as general admission, and a null seat type gives
         * false.
         */
        val isSeatTypeGA: Boolean
            get() = mSeatType.equals("GA")

        /**
         * True only for delivery type exactly "WILLCALL", case-sensitive; a null delivery gives
         * false.
         */
        val isSuperbowl: Boolean
            get() = mDelivery?.deliveryType.equals("WILLCALL")

        /**
         * Delayed needs either a DELAYED delivery status or a NOT AVAILABLE render status, and
         * also no delivery date; once a date arrives the ticket is no longer delayed.
         */
        val isInDelayedStatus: Boolean
            get() = (mDelivery?.deliveryStatus.equals(
                "DELAYED",
                true
            ) ||
                    mRenderStatus.equals("NOT AVAILABLE", true)) &&
                    mDelivery?.deliveryDate.isNullOrEmpty()

        val isThirdPartyType: Boolean
            get() = mDelivery?.deliveryType?.let {
                it.equals(
                    "THIRDPARTY",
                    true
                )
            } ?: false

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

        /**
         * Recomputed on every read; known codes are matched case-sensitively and any other string
         * is kept inside Unspecified rather than dropped. A missing ticket_type gives null, not
         * Unknown.
         */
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
    }
}
