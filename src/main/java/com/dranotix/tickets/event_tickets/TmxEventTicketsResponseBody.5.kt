package com.dranotix.tickets.event_tickets

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import java.io.Serializable

/**
 * Holder type only: no fields or methods of its own, it just scopes EventTicket and related
 * response models under one name.
 */
class TmxEventTicketsResponseBody {
    data class EventTicket(
		@SerializedName("event_id")
		var mEventId: String?,
		@SerializedName("unique_id")
		var mUniqueId: String?,
		@SerializedName("disco_event_id")
		var mDiscoEventId: String?,
		@SerializedName("ticket_id")
		var mTicketId: String?,
		@SerializedName("seat_label")
		var mSeatLabel: String?,
		@SerializedName("more_actions")
		var mTicketActions: List<TicketAction>?,
		@SerializedName("added_values")
		var addedValues: List<AddedValue>?,
		@SerializedName("seat_type")
		var mSeatType: String?,
		@SerializedName("general_admission")
		var mGeneralAdmission: Boolean,
		@SerializedName("section_label_override")
		var mSectionLabelOverride: SuppressedLabel?,
		@SerializedName("row_label_override")
		var mRowLabelOverride: SuppressedLabel?,
		@SerializedName("seat_label_override")
		var mSeatLabelOverride: SuppressedLabel?,
		@SerializedName("seat_increment")
		var mSeatIncrement: Int,
		@SerializedName("section_label")
		var mSectionLabel: String?,
		@SerializedName("row_label")
		var mRowLabel: String?,
		@SerializedName("ticket_type")
		private val ticketTypeString: String?,
		@SerializedName("ticket_type_description")
		var mTicketTypeDescription: String?,
		@SerializedName("order_status")
		var mOrderStatus: String?,
		@SerializedName("transfer_status")
		var mTransferStatus: String?,
		@SerializedName("posting_status")
		var mPostingStatus: String?,
		@SerializedName("sell_button_override_url")
		var sellButtonOverrideURL: String?,
		@SerializedName("event_name")
		var mEventName: String?,
		@SerializedName("seat_transfer_id")
		var mSeatTransferId: String?,
		@SerializedName("seat_posting_id")
		var mSeatPostingId: String?,
		@SerializedName("posting_id")
		var mPostingId: String?,
		@SerializedName("purchase_date")
		var mPurchaseDate: String?,
		@SerializedName("order_purchase_date")
		private var mOrderPurchaseDate: String?,
		@SerializedName("print_status")
		private var mPrintStatus: String?,
		@SerializedName("print_eligibility")
		private var mPrintEligibility: String?,
		@SerializedName("order_source")
		private var mOrderSource: String?,
		@SerializedName("is_host_ticket")
		var mIsHostTicket: Boolean,
		@SerializedName("order_id")
		var mOrderId: String?,
		@SerializedName("encoded_order_id")
		private var mEncodedOrderId: String?,
		@SerializedName("param_ref")
		var mRefOrderId: String?,
		@SerializedName("terms_and_conditions")
		var mTerms: String?,
		@SerializedName("host_branding")
		var mHostBranding: HostBranding?,
		@SerializedName("delivery_service_type")
		var mDeliveryServiceType: String?,
		@SerializedName("third_party_resale")
		var mThirdPartyResale: Boolean,
		@SerializedName("posting")
		var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem?,
		@SerializedName("transfer")
		var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem?,
		@SerializedName("transfer_id")
		var mTransferId: String?,
		@SerializedName("recipient")
		private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient?,
		@SerializedName("seat_attributes")
		var mSeatAttributes: List<SeatAttributes>?,
		@SerializedName("fan_info")
		var mFanInfo: FanInfo?,
		@SerializedName("entry_gate")
		var mEntryGate: String?,
		@SerializedName("delivery")
		var mDelivery: Delivery?,
		@SerializedName("ticket_price")
		var mTicketPrice: Float,
		@SerializedName("ticket_price_breakdown")
		private var mTicketPriceBreakdown: List<BreakdownPrice>?,
		@SerializedName("render_status")
		var mRenderStatus: String?,
		@SerializedName("event_code")
		private var mEventCode: String?,
		@SerializedName("ticket_description")
		private var ticketDescription: String?,
		@SerializedName("ticket_text_lines")
		private var mTicketLines: List<String>?,
		@SerializedName("seat_from")
		var mThirdPartySeatFrom: String?,
		@SerializedName("seat_thru")
		var mThirdPartySeatThru: String?,
		@SerializedName("seat_qty")
		var mThirdPartySeatQty: Int,
		@SerializedName("orders_api")
		private var mOrdersApi: Boolean,
		@SerializedName("vip_color")
		var vipColor: String?,
		@SerializedName("vip_text")
		var vipText: String?,
		@SerializedName("event_cpr_status")
		private var eventCPRStatus: String?,
		@SerializedName("mfa_on_view_barcode_enabled")
		private var isMfaOnViewBarcodeEnabled: Boolean,
		@SerializedName("host_v3_branding")
		var hostv3Branding: HostV3Branding?,
		@SerializedName("more_actions_status")
		private var moreActionsStatus: String?,
		@SerializedName("exchange_status")
		private var exchangeStatus: String?,
		@SerializedName("ticket_status")
		private var ticketStatus: String?,
		@SerializedName("display_order_id")
		private var displayOrderId: String?,
		@SerializedName("seat_index")
		private var seatIndex: String?,
		@SerializedName("product_type")
		private var productType: String?

	) :
        Serializable, EventTicketAssign {



	}
}
