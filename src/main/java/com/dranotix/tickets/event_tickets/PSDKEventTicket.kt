/*
 * Immutable record of one event ticket's event, seat, order, delivery, transfer and print details,
 * with dates and statuses kept as raw strings.
 */
package com.dranotix.tickets.event_tickets

/**
 * Only mOrderPurchaseDate, mPrintStatus, mPrintEligibility and mOrderSource are non-null and must
 * always be supplied; as a data class, equality and copy cover every field.
 */
data class PSDKEventTicket(
    val mEventId: String?,
    val mEventCode: String?,
    val mEventName: String?,
    val mTicketId: String?,
    val mTicketType: String?,
    val mSeatLabel: String?,
    val mSectionLabel: String?,
    val mRowLabel: String?,
    val mOrderId: String?,
    val mOrderStatus: String?,
    val delivery: TmxEventTicketsResponseBody.Delivery?,
    val mDeliveryServiceType: String?,
    val mTransferStatus: String?,
    val mPurchaseDate: String?,
    val mOrderPurchaseDate: String,
    val mPrintStatus: String,
    val mPrintEligibility: String,
    val mOrderSource: String,
    val mEventCPRStatus: String?
)
