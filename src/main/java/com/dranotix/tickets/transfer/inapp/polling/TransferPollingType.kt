/*
 * Models the three pollable transfer operations as a sealed hierarchy, and each one builds its
 * endpoint URL from the base path and its polling key.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.TmxGlobalConstants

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

    companion object {
        /**
         * A getter, so the constants are read again on each access.
         */
        private val path: String
            get() = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG
    }
}
