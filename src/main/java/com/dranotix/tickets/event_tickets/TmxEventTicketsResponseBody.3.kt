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
 * Wrapper type for the event-tickets response. Its only member is the nested EventTicket model; it
 * declares no fields of its own.
 */
class TmxEventTicketsResponseBody {

    class EventTicket(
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
        private val ticketTypeString: String? = null,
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
        private var mOrderPurchaseDate: String? = null,
        @SerializedName("print_status")
        private var mPrintStatus: String? = null,
        @SerializedName("print_eligibility")
        private var mPrintEligibility: String? = null,
        @SerializedName("order_source")
        private var mOrderSource: String? = null,
        @SerializedName("is_host_ticket")
        @JvmField var mIsHostTicket: Boolean = false,
        @SerializedName("order_id")
        @JvmField var mOrderId: String? = null,
        @SerializedName("encoded_order_id")
        private var mEncodedOrderId: String? = null,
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
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null,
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
        private var mTicketPriceBreakdown: List<BreakdownPrice>? = null,
        @SerializedName("render_status")
        @JvmField var mRenderStatus: String? = null,
        @SerializedName("event_code")
        private var mEventCode: String? = null,
        @SerializedName("ticket_description")
        private var ticketDescription: String? = null,
        @SerializedName("ticket_text_lines")
        private var mTicketLines: List<String>? = null,
        @SerializedName("seat_from")
        @JvmField var mThirdPartySeatFrom: String? = null,
        @SerializedName("seat_thru")
        @JvmField var mThirdPartySeatThru: String? = null,
        @SerializedName("seat_qty")
        @JvmField var mThirdPartySeatQty: Int = 0,
        @SerializedName("orders_api")
        private var mOrdersApi: Boolean = false,
        @SerializedName("vip_color")
        @JvmField var vipColor: String? = null,
        @SerializedName("vip_text")
        @JvmField var vipText: String? = null,
        @SerializedName("event_cpr_status")
        private var eventCPRStatus: String? = null,
        @SerializedName("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false,
        @SerializedName("host_v3_branding")
        @JvmField var hostv3Branding: HostV3Branding? = null,
        @SerializedName("more_actions_status")
        private var moreActionsStatus: String? = null,
        @SerializedName("exchange_status")
        private var exchangeStatus: String? = null,
        @SerializedName("ticket_status")
        private var ticketStatus: String? = null,
        @SerializedName("display_order_id")
        private var displayOrderId: String? = null,
        @SerializedName("seat_index")
        private var seatIndex: String? = null,
        @SerializedName("product_type")
        private var productType: String? = null,
        @SerializedName("ticket_source")
        private var source: EventSource? = null,
        private var mIsPastEvent: Boolean = false,
        @JvmField var mEventImageLink: String? = null,
        @JvmField var mEventDescription: String? = null,
        @JvmField var mArtistId: String? = null,
        @JvmField var mArtistName: String? = null,
        @JvmField var mTransferSentCount: Int = 0,
        @JvmField var mTransferClaimedCount: Int = 0,
        @JvmField var mTransferDate: String? = null,
        @JvmField var mResaleListedCount: Int = 0,
        @JvmField var mResaleSoldCount: Int = 0,
        private var mMaxPrice: Int = 0,
        private var mMinPrice: Int = 0,
        @JvmField var mBundledSeatLabelList: MutableList<String> = ArrayList(),
        @JvmField var mCurrency: String? = null,
        private var isPresenceEnabledTicket: Boolean = false,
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
        private var mSeatId: String? = null,
        @JvmField var mIsF2FExchangeEnabled: Boolean = false,
        @SerializedName("price_codes")
        private var priceCodes: List<String>? = null,
        @JvmField var mStreamingEvent: Boolean = false,
        @JvmField var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null,
        @JvmField var mUseTmtt: Boolean = false,
        @SerializedName("order_token")
        private val orderToken: String? = null,
        @SerializedName("assign")
        private var assign: AssignSecureTicket? = null,
        @SerializedName("assign_status")
        private var assignStatus: String? = null,
        @SerializedName("identity_entry")
        private val isIdentityEntry: Boolean = false,
    ) : Serializable, EventTicketAssign {

        // This list is declared in the class body, not the constructor, so it cannot be passed in
        // when the object is constructed. It has no @SerializedName, so Gson would match it on the
        // JSON key "mPostingPolicyTickets", which is the field's own name. A payload without that
        // key can leave it null after Gson builds the object, despite the ArrayList initializer
        // and its non-null type.
        private var mPostingPolicyTickets: List<PostingPolicyBody> = ArrayList()
    }
}
