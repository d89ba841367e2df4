/*
 * Implements TransferSellHandler by handing every action to NAMWebPageSettings.openWebWithCookie
 * with a matching NAMFlow value. Each method returns the Intent from that call unchanged.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent

class TransferSellNAMHandler(private val namWebPageSettings: NAMWebPageSettings) :
    TransferSellHandler {
    /**
     * Transfer and sell leave out the posting id and pass the flow by name, so openWebWithCookie
     * must give that parameter a default.
     */
    override fun transfer(eventId: String): Intent {
        return namWebPageSettings.openWebWithCookie(
            eventId,
            flow = NAMWebPageSettings.NAMFlow.TRANSFER
        )
    }

    override fun sell(eventId: String): Intent {
        return namWebPageSettings.openWebWithCookie(
            eventId,
            flow = NAMWebPageSettings.NAMFlow.SELL
        )
    }

    /**
     * Edit and cancel pass the posting id positionally as the second argument.
     */
    override fun editListing(eventId: String, postingId: String): Intent {
        return namWebPageSettings.openWebWithCookie(
            eventId,
            postingId,
            NAMWebPageSettings.NAMFlow.EDIT_LISTING
        )
    }

    override fun cancelPosting(eventId: String, postingId: String): Intent {
        return namWebPageSettings.openWebWithCookie(
            eventId,
            postingId,
            NAMWebPageSettings.NAMFlow.CANCEL_POSTING
        )
    }
}
