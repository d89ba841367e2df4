package com.dranotix.tickets.transfer.inapp.polling

/**
 * Each subtype builds its full endpoint URL from the shared path plus a polling key, so the key
 * ends up inside the URL path.
 */
sealed class TransferPollingType(val url: String) {

    data class Accept(
            private val pollingKey: String
    ) : TransferPollingType("$path/member/invites/accept/${pollingKey}.json")

    data class Cancel(
            private val pollingKey: String
    ) : TransferPollingType("$path/transfers/cancel/${pollingKey}.json")

    data class Create(
            private val pollingKey: String
    ) : TransferPollingType("$path/transfers/initiated/${pollingKey}.json")
}
