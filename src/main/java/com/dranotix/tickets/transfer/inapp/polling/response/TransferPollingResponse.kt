/*
 * Models the parsed results of polling transfer accept, cancel and create requests. Each subclass
 * passes its own status field up to the shared status property, so callers can check the outcome
 * without knowing which subclass they hold.
 */
package com.dranotix.tickets.transfer.inapp.polling.response

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource

/**
 * Response types as a sealed class.
 */
sealed class TransferPollingResponse(val status: PollingTransferStatus) {

    /**
     * Only this subclass names its JSON fields; pollingRate defaults to 5000 milliseconds when the
     * constructor is not given one.
     */
    data class Accept(
        @SerializedName("acceptTransferStatus")
        val acceptTransferStatus: PollingTransferStatus,
        @SerializedName("pollingKey")
        val pollingKey: String,
        @SerializedName("source")
        val source: EventSource,
        @SerializedName("tickets")
        val pollingTickets: List<PollingTicket>?,
        @SerializedName("ticketIds")
        val ticketIds: List<String>?,
        var pollingRate: Long = 5000L,
        val inviteId: String
    ) : TransferPollingResponse(acceptTransferStatus)

    data class Cancel(
        val error: String,
        val pollingKey: String,
        val transferReference: String,
        val transferStatus: PollingTransferStatus,
        val unprocessedOrder: UnprocessedOrder,
    ) : TransferPollingResponse(transferStatus)

    /**
     * CreateTransferPollingViewModel publishes this type, and its transferStatus also becomes the
     * inherited status.
     */
    data class Create(
        val pollingKey: String,
        val transferReference: String,
        val transferStatus: PollingTransferStatus,
        val unprocessedOrder: UnprocessedOrder,
    ) : TransferPollingResponse(transferStatus)
}
