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
 * Holder for the ticket response model. EventTicket is nested here so that its JSON field names
 * sit next to the response they come from.
 */
class TmxEventTicketsResponseBody {
    /**
     * Serializable so a ticket can be passed in a Bundle or Intent. Every nested type held here
     * (TicketAction, HostBranding, posting, transfer and the others) must also be Serializable, or
     * Java serialization fails at runtime. Gson builds instances without running these
     * initializers unless a no-arg constructor exists, so defaults such as false or 0 only apply
     * when the matching key is absent and a usable constructor runs.
     */
    class EventTicket : Serializable, EventTicketAssign {

        @SerializedName("event_id")
        var mEventId: String? = null

        @SerializedName("unique_id")
        var mUniqueId: String? = null

        /**
         * Kept apart from mEventId, so the two ids are not interchangeable when tickets are
         * matched.
         */
        @SerializedName("disco_event_id")
        var mDiscoEventId: String? = null

        /**
         * The explicit getter returns the backing field unchanged, so reads behave like a plain
         * property.
         */
        @SerializedName("ticket_id")
        var mTicketId: String? = null
            get() = field

        @SerializedName("seat_label")
        var mSeatLabel: String? = null

        /**
         * Null when more_actions is absent, and the order of the list matters to equals.
         */
        @SerializedName("more_actions")
        var mTicketActions: List<TicketAction>? = null

        @SerializedName("added_values")
        var addedValues: List<AddedValue>? = null

        @SerializedName("seat_type")
        var mSeatType: String? = null

        /**
         * Primitive Boolean, so a missing or null general_admission leaves false and never null.
         */
        @SerializedName("general_admission")
        var mGeneralAdmission = false

        @SerializedName("section_label_override")
        var mSectionLabelOverride: SuppressedLabel? = null

        @SerializedName("row_label_override")
        var mRowLabelOverride: SuppressedLabel? = null

        @SerializedName("seat_label_override")
        var mSeatLabelOverride: SuppressedLabel? = null

        /**
         * Holds 0 when seat_increment is missing from the response.
         */
        @SerializedName("seat_increment")
        var mSeatIncrement = 0

        @SerializedName("section_label")
        var mSectionLabel: String? = null

        @SerializedName("row_label")
        var mRowLabel: String? = null

        /**
         * Declared val but still filled by Gson through reflection. It is private, so other
         * classes reach it only through members of this class.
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

        /**
         * Missing is_host_ticket leaves false.
         */
        @SerializedName("is_host_ticket")
        var mIsHostTicket = false

        @SerializedName("order_id")
        var mOrderId: String? = null

        @SerializedName("encoded_order_id")
        private var mEncodedOrderId: String? = null

        @SerializedName("param_ref")
        var mRefOrderId: String? = null

        @SerializedName("terms_and_conditions")
        var mTerms: String? = null

        @SerializedName("host_branding")
        var mHostBranding: HostBranding? = null

        @SerializedName("delivery_service_type")
        var mDeliveryServiceType: String? = null

        /**
         * Missing third_party_resale leaves false.
         */
        @SerializedName("third_party_resale")
        var mThirdPartyResale = false

        @SerializedName("posting")
        var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null

        @SerializedName("transfer")
        var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null

        @SerializedName("transfer_id")
        var mTransferId: String? = null

        /**
         * Kept apart from mTransfer even though both use TmxTransferDetailItem types, so the two
         * can disagree and equals compares them separately.
         */
        @SerializedName("recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null

        /**
         * Nullable list, so a missing seat_attributes key gives null and not an empty list.
         */
        @SerializedName("seat_attributes")
        var mSeatAttributes: List<SeatAttributes>? = null

        @SerializedName("fan_info")
        var mFanInfo: FanInfo? = null

        @SerializedName("entry_gate")
        var mEntryGate: String? = null

        @SerializedName("delivery")
        var mDelivery: Delivery? = null

        /**
         * Holds 0f when the key is absent, so a missing price cannot be told apart from a free
         * ticket.
         */
        @SerializedName("ticket_price")
        var mTicketPrice = 0f

        @SerializedName("ticket_price_breakdown")
        private var mTicketPriceBreakdown: List<BreakdownPrice>? = null

        @SerializedName("render_status")
        var mRenderStatus: String? = null

        @SerializedName("event_code")
        private var mEventCode: String? = null

        @SerializedName("ticket_description")
        private var ticketDescription: String? = null

        /**
         * Nullable, so an absent ticket_text_lines gives null rather than an empty list, and
         * callers must handle both.
         */
        @SerializedName("ticket_text_lines")
        private var mTicketLines: List<String>? = null

        @SerializedName("seat_from")
        var mThirdPartySeatFrom: String? = null

        @SerializedName("seat_thru")
        var mThirdPartySeatThru: String? = null

        /**
         * Holds 0 when seat_qty is missing, so an absent quantity reads the same as zero seats.
         */
        @SerializedName("seat_qty")
        var mThirdPartySeatQty = 0

        /**
         * Private and only set by Gson or the constructor, so callers cannot change it after
         * parsing.
         */
        @SerializedName("orders_api")
        private var mOrdersApi: Boolean = false

        @SerializedName("vip_color")
        var vipColor: String? = null

        @SerializedName("vip_text")
        var vipText: String? = null

        @SerializedName("event_cpr_status")
        private var eventCPRStatus: String? = null

        /**
         * Private and false unless the response sets it, so barcode checks read false when the key
         * is absent.
         */
        @SerializedName("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled = false

        @SerializedName("host_v3_branding")
        var hostv3Branding: HostV3Branding? = null

        @SerializedName("more_actions_status")
        private var moreActionsStatus: String? = null

        @SerializedName("exchange_status")
        private var exchangeStatus: String? = null

        @SerializedName("ticket_status")
        private var ticketStatus: String? = null

        /**
         * Has no SerializedName, so Gson maps it only from a JSON key spelled exactly like the
         * field name. Otherwise it keeps false after parsing and has to be set in code.
         */
        private var mIsPastEvent = false

        // Used for bundled tickets
        var mBundledSeatLabelList: List<String>? = null

        /**
         * Has no SerializedName, so Gson fills it only from a key named exactly voidedOrderIds.
         * Otherwise it stays null until set in code.
         */
        var voidedOrderIds: List<String>? = null

        /**
         * Private list of price codes. Null when price_codes is absent.
         */
        @SerializedName("price_codes")
        private var priceCodes: List<String>? = null

        /**
         * Builds a new EventTicket from every argument, in the same order as the constructor
         * parameters. A new field must be added here, to that constructor and to equals at the
         * same position, or it is silently dropped or compared out of step. Lists and nested
         * objects are passed by reference, so the copy shares them with whatever the caller
         * supplied.
         */
        fun copy(
            mEventId: String?,
            mUniqueId: String?,
            mDiscoEventId: String?,
            mTicketId: String?,
            mSeatLabel: String?,
            mTicketActions: List<TicketAction>?,
            addedValues: List<AddedValue>?,
            mSeatType: String?,
            mGeneralAdmission: Boolean,
            mSectionLabelOverride: SuppressedLabel?,
            mRowLabelOverride: SuppressedLabel?,
            mSeatLabelOverride: SuppressedLabel?,
            mSeatIncrement: Int,
            mSectionLabel: String?,
            mRowLabel: String?,
            ticketTypeString: String?,
            mTicketTypeDescription: String?,
            mOrderStatus: String?,
            mTransferStatus: String?,
            mPostingStatus: String?,
            sellButtonOverrideURL: String?,
            mEventName: String?,
            mSeatTransferId: String?,
            mSeatPostingId: String?,
            mPostingId: String?,
            mPurchaseDate: String?,
            mOrderPurchaseDate: String?,
            mPrintStatus: String?,
            mPrintEligibility: String?,
            mOrderSource: String?,
            mIsHostTicket: Boolean,
            mOrderId: String?,
            mEncodedOrderId: String?,
            mRefOrderId: String?,
            mTerms: String?,
            mHostBranding: HostBranding?,
            mDeliveryServiceType: String?,
            mThirdPartyResale: Boolean,
            mPosting: TmxPostingDetailsResponseBody.TmxPostingItem?,
            mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem?,
            mTransferId: String?,
            recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient?,
            mSeatAttributes: List<SeatAttributes>?,
            mFanInfo: FanInfo?,
            mEntryGate: String?,
            mDelivery: Delivery?,
            mTicketPrice: Float,
            mTicketPriceBreakdown: List<BreakdownPrice>?,
            mRenderStatus: String?,
            mEventCode: String?,
            ticketDescription: String?,
            mTicketLines: List<String>?,
            mThirdPartySeatFrom: String?,
            mThirdPartySeatThru: String?,
            mThirdPartySeatQty: Int,
            mOrdersApi: Boolean,
            vipColor: String?,
            vipText: String?,
            eventCPRStatus: String?,
            isMfaOnViewBarcodeEnabled: Boolean,
            hostv3Branding: HostV3Branding?,
            moreActionsStatus: String?,
            exchangeStatus: String?,
            ticketStatus: String?,
            displayOrderId: String?,
            seatIndex: String?,
            productType: String?,
            source: EventSource?,
            mIsPastEvent: Boolean,
            mEventImageLink: String?,
            mEventDescription: String?,
            mArtistId: String?,
            mArtistName: String?,
            mTransferSentCount: Int,
            mTransferClaimedCount: Int,
            mTransferDate: String?,
            mResaleListedCount: Int,
            mResaleSoldCount: Int,
            mMaxPrice: Int,
            mMinPrice: Int,
            mBundledSeatLabelList: List<String>,
            mCurrency: String?,
            isPresenceEnabledTicket: Boolean,
            isVoidedOrder: Boolean,
            isFakeTicket: Boolean,
            voidedOrderIds: List<String>,
            mEventDate: TmxEventListResponseBody.EventDate?,
            refEventId: String?,
            mVenue: String?,
            mVenueDetails: String?,
            memberIdFilter: String?,
            mSeatId: String?,
            mIsF2FExchangeEnabled: Boolean,
            priceCodes: List<String>?,
            mStreamingEvent: Boolean,
            mPromoterBranding: TmxEventListResponseBody.PromoterBranding?,
            mUseTmtt: Boolean,
            orderToken: String?,
            assign: AssignSecureTicket?,
            assignStatus: String?,
            isIdentityEntry: Boolean
        ) = EventTicket(
            mEventId,
            mUniqueId,
            mDiscoEventId,
            mTicketId,
            mSeatLabel,
            mTicketActions,
            addedValues,
            mSeatType,
            mGeneralAdmission,
            mSectionLabelOverride,
            mRowLabelOverride,
            mSeatLabelOverride,
            mSeatIncrement,
            mSectionLabel,
            mRowLabel,
            ticketTypeString,
            mTicketTypeDescription,
            mOrderStatus,
            mTransferStatus,
            mPostingStatus,
            sellButtonOverrideURL,
            mEventName,
            mSeatTransferId,
            mSeatPostingId,
            mPostingId,
            mPurchaseDate,
            mOrderPurchaseDate,
            mPrintStatus,
            mPrintEligibility,
            mOrderSource,
            mIsHostTicket,
            mOrderId,
            mEncodedOrderId,
            mRefOrderId,
            mTerms,
            mHostBranding,
            mDeliveryServiceType,
            mThirdPartyResale,
            mPosting,
            mTransfer,
            mTransferId,
            recipient,
            mSeatAttributes,
            mFanInfo,
            mEntryGate,
            mDelivery,
            mTicketPrice,
            mTicketPriceBreakdown,
            mRenderStatus,
            mEventCode,
            ticketDescription,
            mTicketLines,
            mThirdPartySeatFrom,
            mThirdPartySeatThru,
            mThirdPartySeatQty,
            mOrdersApi,
            vipColor,
            vipText,
            eventCPRStatus,
            isMfaOnViewBarcodeEnabled,
            hostv3Branding,
            moreActionsStatus,
            exchangeStatus,
            ticketStatus,
            displayOrderId,
            seatIndex,
            productType,
            source,
            mIsPastEvent,
            mEventImageLink,
            mEventDescription,
            mArtistId,
            mArtistName,
            mTransferSentCount,
            mTransferClaimedCount,
            mTransferDate,
            mResaleListedCount,
            mResaleSoldCount,
            mMaxPrice,
            mMinPrice,
            mBundledSeatLabelList,
            mCurrency,
            isPresenceEnabledTicket,
            isVoidedOrder,
            isFakeTicket,
            voidedOrderIds,
            mEventDate,
            refEventId,
            mVenue,
            mVenueDetails,
            memberIdFilter,
            mSeatId,
            mIsF2FExchangeEnabled,
            priceCodes,
            mStreamingEvent,
            mPromoterBranding,
            mUseTmtt,
            orderToken,
            assign,
            assignStatus,
            isIdentityEntry
        )

        /**
         * Compares every mapped field plus the properties passed through copy, so two tickets are
         * equal only when all of them match. Lists are compared element by element through their
         * own equals, so a list with the same items in a different order makes the tickets
         * unequal. Nothing here overrides hashCode, so hash-based collections may still treat
         * equal tickets as distinct unless hashCode is defined elsewhere for these same fields.
         */
        override fun equals(other: Any?): Boolean {
            // Same instance short-circuits before the field-by-field walk.
            if (this === other) return true
            // Any other type, null included, is never equal to a ticket.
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
            if (mDelivery != other.mDelivery) return false
            // Compares with Float.compareTo instead of ==, so two NaN prices count as equal and
            // 0.0f differs from -0.0f. This keeps equality reflexive for NaN, which a plain == on
            // the primitive would break.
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
}
}
