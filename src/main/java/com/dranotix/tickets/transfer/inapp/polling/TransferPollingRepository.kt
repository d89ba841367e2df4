/*
 * Forwards each polling-status request unchanged to the injected TransferPollingApi and returns
 * its response.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.eventlist.EventSource

class TransferPollingRepository(private val pollingService: TransferPollingApi) {

    suspend fun getPollingStatus(source: EventSource, pollingType: TransferPollingType) = pollingService.getPollingStatus(source, pollingType)
}
