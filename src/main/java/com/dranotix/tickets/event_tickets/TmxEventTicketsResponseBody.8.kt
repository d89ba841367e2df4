package com.dranotix.tickets.event_tickets

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import java.io.Serializable

class TmxEventTicketsResponseBody {

    /**
     * Java serialization writes every non-transient field. Each type held here, including the
     * nested label, branding, posting and transfer types, must itself be Serializable, or writing
     * the ticket throws NotSerializableException.
     */
    class EventTicket : Serializable, EventTicketAssign {

        companion object {

            // Ticket ids of the tickets whose event id matches, compared ignoring case.
            @JvmStatic
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<TmxEventTicketsResponseBody.EventTicket>?
            ): List<String> {
                // A null ticket list gives an empty list, never null. A null eventId matches only
                // tickets whose getEventId() is also null, because equals with ignoreCase treats
                // two nulls as equal. Tickets without a ticket id are dropped, so the result can
                // be shorter than the number of matches. For example, three tickets for "ABC",
                // "abc" and "XYZ", where the "abc" one has no ticket id, yield one id.
                return tickets?.filter { it.getEventId().equals(eventId, true) }
                    ?.mapNotNull { it.mTicketId }
                    ?: emptyList()
            }
        }

        @SerializedName("event_id")
        var mEventId: String? = null

        @SerializedName("unique_id")
        var mUniqueId: String? = null

        @SerializedName("disco_event_id")
        var mDiscoEventId: String? = null

        @SerializedName("ticket_id")
        var mTicketId: String? = null

        @SerializedName("seat_label")
        var mSeatLabel: String? = null

        @SerializedName("more_actions")
        var mTicketActions: List<TicketAction>? = null

        @SerializedName("added_values")
        var addedValues: List<AddedValue>? = null

        @SerializedName("seat_type")
        var mSeatType: String? = null

        /**
         * Gson leaves this at false when the key is absent, so a missing flag and an explicit
         * false look the same.
         */
        @SerializedName("general_admission")
        var mGeneralAdmission: Boolean = false

        @SerializedName("section_label_override")
        var mSectionLabelOverride: TmxEventTicketsResponseBody.EventTicket.SuppressedLabel? = null

        @SerializedName("row_label_override")
        var mRowLabelOverride: TmxEventTicketsResponseBody.EventTicket.SuppressedLabel? = null

        @SerializedName("seat_label_override")
        var mSeatLabelOverride: TmxEventTicketsResponseBody.EventTicket.SuppressedLabel? = null

        /**
         * This stays 0 when the key is absent, so callers cannot tell a missing increment from a
         * zero one.
         */
        @SerializedName("seat_increment")
        var mSeatIncrement: Int = 0

        @SerializedName("section_label")
        var mSectionLabel: String? = null

        @SerializedName("row_label")
        var mRowLabel: String? = null

        /**
         * Although this is a val, Gson sets it through reflection. It is private, so it is reached
         * only through members of this class.
         */
        @SerializedName("ticket_type")
        private val ticketTypeString: String? = null

        @SerializedName("ticket_type_description")
        var mTicketTypeDescription: String? = null

        @SerializedName("order_status")
        var mOrderStatus: String? = null

        @SerializedName("transfer_status")
        var mTransferStatus: String? = null

        @SerializedName("posting_status")
        var mPostingStatus: String? = null

        @SerializedName("sell_button_override_url")
        var sellButtonOverrideURL: String? = null

        @SerializedName("event_name")
        var mEventName: String? = null

        @SerializedName("seat_transfer_id")
        var mSeatTransferId: String? = null

        @SerializedName("seat_posting_id")
        var mSeatPostingId: String? = null

        @SerializedName("posting_id")
        var mPostingId: String? = null

        @SerializedName("purchase_date")
        var mPurchaseDate: String? = null

        @SerializedName("order_purchase_date")
        private var mOrderPurchaseDate: String? = null

        @SerializedName("print_status")
        private var mPrintStatus: String? = null

        @SerializedName("print_eligibility")
        private var mPrintEligibility: String? = null

        @SerializedName("order_source")
        private var mOrderSource: String? = null

        @SerializedName("is_host_ticket")
        var mIsHostTicket: Boolean = false

        @SerializedName("order_id")
        var mOrderId: String? = null

        @SerializedName("encoded_order_id")
        private var mEncodedOrderId: String? = null

        @SerializedName("param_ref")
        var mRefOrderId: String? = null

        @SerializedName("terms_and_conditions")
        var mTerms: String? = null

        @SerializedName("host_branding")
        var mHostBranding: TmxEventTicketsResponseBody.EventTicket.HostBranding? = null

        @SerializedName("delivery_service_type")
        var mDeliveryServiceType: String? = null

        @SerializedName("third_party_resale")
        var mThirdPartyResale: Boolean = false

        @SerializedName("posting")
        var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null

        @SerializedName("transfer")
        var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null

        @SerializedName("transfer_id")
        var mTransferId: String? = null

        @SerializedName("recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? =
            null

        @SerializedName("seat_attributes")
        var mSeatAttributes: List<TmxEventTicketsResponseBody.EventTicket.SeatAttributes>? = null

        @SerializedName("fan_info")
        var mFanInfo: TmxEventTicketsResponseBody.EventTicket.FanInfo? = null

        @SerializedName("entry_gate")
        var mEntryGate: String? = null

        @SerializedName("delivery")
        var mDelivery: TmxEventTicketsResponseBody.EventTicket.Delivery? = null

        /**
         * A Float keeps about seven significant digits, so a price like 12345.67 may not print
         * back exactly. When the key is absent the price stays 0.
         */
        @SerializedName("ticket_price")
        var mTicketPrice: Float = 0F

        @SerializedName("ticket_price_breakdown")
        private var mTicketPriceBreakdown: List<TmxEventTicketsResponseBody.EventTicket.BreakdownPrice>? =
            null

        @SerializedName("render_status")
        var mRenderStatus: String? = null

        @SerializedName("event_code")
        private var mEventCode: String? = null

        @SerializedName("ticket_description")
        private var ticketDescription: String? = null

        @SerializedName("ticket_text_lines")
        private var mTicketLines: List<String>? = null

        @SerializedName("seat_from")
        var mThirdPartySeatFrom: String? = null

        @SerializedName("seat_thru")
        var mThirdPartySeatThru: String? = null

        /**
         * This stays 0 when the key is absent. seat_from and seat_thru stay null in the same case.
         */
        @SerializedName("seat_qty")
        var mThirdPartySeatQty: Int = 0

        @SerializedName("orders_api")
        private var mOrdersApi: Boolean = false

        @SerializedName("vip_color")
        var vipColor: String? = null

        @SerializedName("vip_text")
        var vipText: String? = null

        @SerializedName("event_cpr_status")
        private var eventCPRStatus: String? = null

        @SerializedName("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false

        @SerializedName("host_v3_branding")
        var hostv3Branding: TmxEventTicketsResponseBody.EventTicket.HostV3Branding? = null

        @SerializedName("more_actions_status")
        private var moreActionsStatus: String? = null

        @SerializedName("exchange_status")
        private var exchangeStatus: String? = null

        @SerializedName("ticket_status")
        private var ticketStatus: String? = null

        @SerializedName("display_order_id")
        private var displayOrderId: String? = null

        @SerializedName("seat_index")
        private var seatIndex: String? = null

        @SerializedName("product_type")
        private var productType: String? = null

        /**
         * This lists every field, private ones included, by hand. A field added to the class shows
         * up here only if it is also added to this string.
         */
        override fun toString(): String {
            return "EventTicket(mEventId=$mEventId, mUniqueId=$mUniqueId, mDiscoEventId=$mDiscoEventId, mTicketId=$mTicketId, mSeatLabel=$mSeatLabel, mTicketActions=$mTicketActions, addedValues=$addedValues, mSeatType=$mSeatType, mGeneralAdmission=$mGeneralAdmission, mSectionLabelOverride=$mSectionLabelOverride, mRowLabelOverride=$mRowLabelOverride, mSeatLabelOverride=$mSeatLabelOverride, mSeatIncrement=$mSeatIncrement, mSectionLabel=$mSectionLabel, mRowLabel=$mRowLabel, ticketTypeString=$ticketTypeString, mTicketTypeDescription=$mTicketTypeDescription, mOrderStatus=$mOrderStatus, mTransferStatus=$mTransferStatus, mPostingStatus=$mPostingStatus, sellButtonOverrideURL=$sellButtonOverrideURL, mEventName=$mEventName, mSeatTransferId=$mSeatTransferId, mSeatPostingId=$mSeatPostingId, mPostingId=$mPostingId, mPurchaseDate=$mPurchaseDate, mOrderPurchaseDate=$mOrderPurchaseDate, mPrintStatus=$mPrintStatus, mPrintEligibility=$mPrintEligibility, mOrderSource=$mOrderSource, mIsHostTicket=$mIsHostTicket, mOrderId=$mOrderId, mEncodedOrderId=$mEncodedOrderId, mRefOrderId=$mRefOrderId, mTerms=$mTerms, mHostBranding=$mHostBranding, mDeliveryServiceType=$mDeliveryServiceType, mThirdPartyResale=$mThirdPartyResale, mPosting=$mPosting, mTransfer=$mTransfer, mTransferId=$mTransferId, recipient=$recipient, mSeatAttributes=$mSeatAttributes, mFanInfo=$mFanInfo, mEntryGate=$mEntryGate, mDelivery=$mDelivery, mTicketPrice=$mTicketPrice, mTicketPriceBreakdown=$mTicketPriceBreakdown, mRenderStatus=$mRenderStatus, mEventCode=$mEventCode, ticketDescription=$ticketDescription, mTicketLines=$mTicketLines, mThirdPartySeatFrom=$mThirdPartySeatFrom, mThirdPartySeatThru=$mThirdPartySeatThru, mThirdPartySeatQty=$mThirdPartySeatQty, mOrdersApi=$mOrdersApi, vipColor=$vipColor, vipText=$vipText, eventCPRStatus=$eventCPRStatus, isMfaOnViewBarcodeEnabled=$isMfaOnViewBarcodeEnabled, hostv3Branding=$hostv3Branding, moreActionsStatus=$moreActionsStatus, exchangeStatus=$exchangeStatus, ticketStatus=$ticketStatus, displayOrderId=$displayOrderId, seatIndex=$seatIndex, productType=$productType, source=$source, mIsPastEvent=$mIsPastEvent, mEventImageLink=$mEventImageLink, mEventDescription=$mEventDescription, mArtistId=$mArtistId, mArtistName=$mArtistName, mTransferSentCount=$mTransferSentCount, mTransferClaimedCount=$mTransferClaimedCount, mTransferDate=$mTransferDate, mResaleListedCount=$mResaleListedCount, mResaleSoldCount=$mResaleSoldCount, mMaxPrice=$mMaxPrice, mMinPrice=$mMinPrice, mBundledSeatLabelList=$mBundledSeatLabelList, mCurrency=$mCurrency, isPresenceEnabledTicket=$isPresenceEnabledTicket, isVoidedOrder=$isVoidedOrder, isFakeTicket=$isFakeTicket, voidedOrderIds=$voidedOrderIds, mEventDate=$mEventDate, refEventId=$refEventId, mVenue=$mVenue, mVenueDetails=$mVenueDetails, memberIdFilter=$memberIdFilter, mSeatId=$mSeatId, mIsF2FExchangeEnabled=$mIsF2FExchangeEnabled, priceCodes=$priceCodes, mStreamingEvent=$mStreamingEvent, mPromoterBranding=$mPromoterBranding, mUseTmtt=$mUseTmtt, orderToken=$orderToken, assign=$assign, assignStatus=$assignStatus, isIdentityEntry=$isIdentityEntry)"
        }

        /**
         * Because every parameter has a default, Kotlin generates a no-arg constructor. Gson can
         * then build the object with these nulls in place of any missing keys.
         */
        data class AddedValue(
            @SerializedName("label")
            var label: String? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("barcode")
            var barcode: String? = null
        ) : Serializable {
            companion object {
                /**
                 * A fixed serialVersionUID keeps instances written earlier readable after fields
                 * are added or removed. Changing the number makes those older instances fail to
                 * load with InvalidClassException.
                 */
                private const val serialVersionUID = -6265672225543930209L
            }
        }
    }
}
