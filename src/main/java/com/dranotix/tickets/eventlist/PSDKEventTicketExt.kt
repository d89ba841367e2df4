package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * The ticket as handed to the host app; order purchase date, print status, print eligibility and
 * order source are "" when the server sent none.
 */
internal fun TmxEventTicketsResponseBody.EventTicket.convertToPSDKEventTicket(): PSDKEventTicket =
    PSDKEventTicket(
        mEventId = mEventId,
        mEventCode = mEventCode,
        mEventName = mEventName,
        mTicketId = mTicketId,
        mTicketType = ticketTypeString,
        mSeatLabel = mSeatLabel,
        mSectionLabel = mSectionLabel,
        mRowLabel = mRowLabel,
        mOrderId = mOrderId,
        mOrderStatus = mOrderStatus,
        delivery = mDelivery,
        mDeliveryServiceType = mDeliveryServiceType,
        mTransferStatus = mTransferStatus,
        mPurchaseDate = mPurchaseDate,
        mOrderPurchaseDate = mOrderPurchaseDate ?: "",
        mPrintStatus = mPrintStatus ?: "",
        mPrintEligibility = mPrintEligibility ?: "",
        mOrderSource = mOrderSource ?: "",
        mEventCPRStatus = eventCPRStatus
    )
