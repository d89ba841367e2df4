package com.dranotix.tickets.event_tickets

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import java.io.Serializable

/**
 * Outer holder for the ticket model; it declares no fields of its own, and the nested EventTicket
 * carries the data read from the response.
 */
class TmxEventTicketsResponseBody(

) {

    /**
     * One ticket as read from the response. Gson fills each field by reflection using the key
     * given in its SerializedName, so renaming a Kotlin property is harmless but changing a key
     * string stops that field from being read. It is also Serializable, so changing its fields can
     * make previously serialized instances unreadable.
     */
    class EventTicket : Serializable, EventTicketAssign {
        /**
         * JvmField exposes this as a plain Java field with no getter or setter, so Java callers
         * read and write it directly.
         */
        @JvmField
        @SerializedName(value = "event_id")
        var mEventId: String? = null

        @JvmField
        @SerializedName(value = "unique_id")
        var mUniqueId: String? = null

        @JvmField
        @SerializedName(value = "disco_event_id")
        var mDiscoEventId: String? = null

        @JvmField
        @SerializedName(value = "ticket_id")
        var mTicketId: String? = null

        @JvmField
        @SerializedName(value = "seat_label")
        var mSeatLabel: String? = null

        @JvmField
        @SerializedName(value = "more_actions")
        var mTicketActions: List<TicketAction>? = null

        @JvmField
        @SerializedName(value = "added_values")
        var addedValues: List<AddedValue>? = null

        @JvmField
        @SerializedName(value = "seat_type")
        var mSeatType: String? = null

        /**
         * Primitive with a default. A JSON body that omits the key leaves it false.
         */
        @JvmField
        @SerializedName(value = "general_admission")
        var mGeneralAdmission: Boolean = false

        @JvmField
        @SerializedName(value = "section_label_override")
        var mSectionLabelOverride: SuppressedLabel? = null

        @JvmField
        @SerializedName(value = "row_label_override")
        var mRowLabelOverride: SuppressedLabel? = null

        @JvmField
        @SerializedName(value = "seat_label_override")
        var mSeatLabelOverride: SuppressedLabel? = null

        /**
         * Stays 0 when the key is absent, so 0 cannot tell a missing value from a sent zero.
         */
        @JvmField
        @SerializedName(value = "seat_increment")
        var mSeatIncrement = 0

        @JvmField
        @SerializedName(value = "section_label")
        var mSectionLabel: String? = null

        @JvmField
        @SerializedName(value = "row_label")
        var mRowLabel: String? = null

        /**
         * Private and read-only, yet Gson still sets it by reflection. Kotlin code here cannot
         * assign it.
         */
        @SerializedName(value = "ticket_type")
        private val ticketTypeString: String? = null

        @JvmField
        @SerializedName(value = "ticket_type_description")
        var mTicketTypeDescription: String? = null

        @JvmField
        @SerializedName(value = "order_status")
        var mOrderStatus: String? = null

        @JvmField
        @SerializedName(value = "transfer_status")
        var mTransferStatus: String? = null

        @JvmField
        @SerializedName(value = "posting_status")
        var mPostingStatus: String? = null

        @JvmField
        @SerializedName(value = "sell_button_override_url")
        var sellButtonOverrideURL: String? = null

        @JvmField
        @SerializedName(value = "event_name")
        var mEventName: String? = null

        @JvmField
        @SerializedName(value = "seat_transfer_id")
        var mSeatTransferId: String? = null

        @JvmField
        @SerializedName(value = "seat_posting_id")
        var mSeatPostingId: String? = null

        @JvmField
        @SerializedName(value = "posting_id")
        var mPostingId: String? = null

        @JvmField
        @SerializedName(value = "purchase_date")
        var mPurchaseDate: String? = null

        /**
         * Private fields like this one are set only by Gson. Nothing shown here reads them except
         * the hash.
         */
        @SerializedName(value = "order_purchase_date")
        private var mOrderPurchaseDate: String? = null

        @SerializedName(value = "print_status")
        private var mPrintStatus: String? = null

        @SerializedName(value = "print_eligibility")
        private var mPrintEligibility: String? = null

        @SerializedName(value = "order_source")
        private var mOrderSource: String? = null

        @JvmField
        @SerializedName(value = "is_host_ticket")
        var mIsHostTicket: Boolean = false

        @JvmField
        @SerializedName(value = "order_id")
        var mOrderId: String? = null

        @SerializedName(value = "encoded_order_id")
        private var mEncodedOrderId: String? = null

        @JvmField
        @SerializedName(value = "param_ref")
        var mRefOrderId: String? = null

        @JvmField
        @SerializedName(value = "terms_and_conditions")
        var mTerms: String? = null

        @JvmField
        @SerializedName(value = "host_branding")
        var mHostBranding: HostBranding? = null

        @JvmField
        @SerializedName(value = "delivery_service_type")
        var mDeliveryServiceType: String? = null

        @JvmField
        @SerializedName(value = "third_party_resale")
        var mThirdPartyResale: Boolean = false

        @JvmField
        @SerializedName(value = "posting")
        var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null

        @JvmField
        @SerializedName(value = "transfer")
        var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null

        @JvmField
        @SerializedName(value = "transfer_id")
        var mTransferId: String? = null

        @SerializedName(value = "recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null

        @JvmField
        @SerializedName(value = "seat_attributes")
        var mSeatAttributes: List<SeatAttributes>? = null

        @JvmField
        @SerializedName(value = "fan_info")
        var mFanInfo: FanInfo? = null

        @JvmField
        @SerializedName(value = "entry_gate")
        var mEntryGate: String? = null

        @JvmField
        @SerializedName(value = "delivery")
        var mDelivery: Delivery? = null

        /**
         * Stays 0f when absent, so a missing price and a zero price look the same.
         */
        @JvmField
        @SerializedName(value = "ticket_price")
        var mTicketPrice: Float = 0f

        @SerializedName(value = "ticket_price_breakdown")
        private var mTicketPriceBreakdown: List<BreakdownPrice>? = null

        @JvmField
        @SerializedName(value = "render_status")
        var mRenderStatus: String? = null

        @SerializedName(value = "event_code")
        private var mEventCode: String? = null

        @SerializedName(value = "ticket_description")
        private var ticketDescription: String? = null

        @SerializedName(value = "ticket_text_lines")
        private var mTicketLines: List<String>? = null

        @JvmField
        @SerializedName(value = "seat_from")
        var mThirdPartySeatFrom: String? = null

        @JvmField
        @SerializedName(value = "seat_thru")
        var mThirdPartySeatThru: String? = null

        /**
         * Defaults to 0 when the key is missing, like the other primitive counts.
         */
        @JvmField
        @SerializedName(value = "seat_qty")
        var mThirdPartySeatQty = 0

        @SerializedName(value = "orders_api")
        private var mOrdersApi: Boolean = false

        @JvmField
        @SerializedName(value = "vip_color")
        var vipColor: String? = null

        @JvmField
        @SerializedName(value = "vip_text")
        var vipText: String? = null

        @SerializedName(value = "event_cpr_status")
        private var eventCPRStatus: String? = null

        @SerializedName(value = "mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false

        @JvmField
        @SerializedName(value = "host_v3_branding")
        var hostv3Branding: HostV3Branding? = null

        @SerializedName(value = "more_actions_status")
        private var moreActionsStatus: String? = null

        @SerializedName(value = "exchange_status")
        private var exchangeStatus: String? = null

        @SerializedName(value = "ticket_status")
        private var ticketStatus: String? = null

        @SerializedName(value = "display_order_id")
        private var displayOrderId: String? = null

        @SerializedName(value = "seat_index")
        private var seatIndex: String? = null

        @SerializedName(value = "product_type")
        private var productType: String? = null

        // Booleans contribute 1 or 0 to the hash.
        override fun hashCode(): Int {
            // Standard 31-multiplier hash: each step multiplies the running value by 31 and adds
            // the next field's hash. A null field adds 0. Example with only two fields set, hashes
            // 5 and 7: 5 * 31 + 7 = 162. Int overflow wraps silently and is expected. The result
            // depends on field order, so reordering lines changes every hash value.
            var result = mEventId?.hashCode() ?: 0
            result = 31 * result + (mUniqueId?.hashCode() ?: 0)
            result = 31 * result + (mDiscoEventId?.hashCode() ?: 0)
            result = 31 * result + (mTicketId?.hashCode() ?: 0)
            result = 31 * result + (mSeatLabel?.hashCode() ?: 0)
            // List hashes are computed from their elements in order. Lists holding the same items
            // in a different order usually hash differently.
            result = 31 * result + (mTicketActions?.hashCode() ?: 0)
            result = 31 * result + (addedValues?.hashCode() ?: 0)
            result = 31 * result + (mSeatType?.hashCode() ?: 0)
            // Booleans are folded in as 1 or 0 rather than through Boolean.hashCode, so true and
            // false differ by exactly 1 before the next multiply.
            result = 31 * result + (if (mGeneralAdmission) 1 else 0)
            result = 31 * result + (mSectionLabelOverride?.hashCode() ?: 0)
            result = 31 * result + (mRowLabelOverride?.hashCode() ?: 0)
            result = 31 * result + (mSeatLabelOverride?.hashCode() ?: 0)
            // An Int's hashCode is the value itself, so this adds mSeatIncrement directly.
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
            // Float.hashCode is based on the bit pattern, so 0.0f and -0.0f hash differently,
            // while every NaN with the standard bit pattern hashes the same.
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
            // From here on the hash also mixes in members that are not declared in the shown body
            // of this class, so their values affect the result as well.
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
            // Mutable var fields feed this hash, so changing any of them after the object is
            // placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
            return result
        }
    }


}
