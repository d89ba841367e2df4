/*
 * Declares the analytics contract: setup calls (API key, batch size), one tracking call per
 * screen, action or sync result, and the cache controls forceSend and clearCache.
 */
package com.dranotix.tickets.eventanalytic

import com.dranotix.tickets.login.TMLoginApi

interface AnalyticsApi {

    fun setApiKey(consumerKey: String)

    fun setBatchSize(batchSize: Int)

    /**
     * The three payload types passed to these calls come from AnalyticsConstants and are
     * serialized with Gson.
     */
    fun trackEventDetails(eventDetails: AnalyticsConstants.EventDetails)

    fun trackDatetimeChanged()

    fun trackEntryMethod(eventId: String, entryType: AnalyticsConstants.EntryType)

    fun screenshotTaken()

    fun trackWallet(eventId: String)

    fun trackTicketDetails(eventId: String)

    fun trackPostingInitiated(postingDetails: AnalyticsConstants.PostingDetails)

    fun trackPostingEdit(postingDetails: AnalyticsConstants.PostingDetails)

    fun trackPostingCancelled(ticketsNumber: Int, postingId: String)

    fun trackSecureViewNotRefreshed()

    fun trackTransferInit(ticketsNumber: Int)

    fun trackTransferCancel(ticketsNumber: Int)
    fun trackAccountDetails(accountDetails: AnalyticsConstants.AccountDetails)

    /**
     * ticketId and eventId are nullable, so a barcode render can be reported before the ticket or
     * event is known.
     */
    fun renderBarcode(isFirstTime: Boolean, ticketId: String?, eventId: String?)

    fun trackLogin(type: TMLoginApi.BackendName, teamClientId: String, success: Boolean)

    fun trackLogout(email: String, backendName: TMLoginApi.BackendName)

    /**
     * The offset is a Long and is reported even when the sync fails, so callers decide what value
     * to pass in that case.
     */
    fun trackNtpTimeSync(serverPool: String, syncSucceeded: Boolean, hasNetworkAccess: Boolean, offset: Long)

    fun trackDevice()
    fun forceSend()

    fun clearCache()
}
