/*
 * Declares a suspending call that fetches transfer polling status for one event source and polling
 * type.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

interface TransferPollingApi {
    suspend fun getPollingStatus(source: EventSource, pollingType: TransferPollingType): TransferPollingResponse
}
