package com.dranotix.tickets.transfer

import com.dranotix.tickets.network.TmxNetworkRequestListener

/**
 * Source of the transfer details that the transfer flow needs.
 */
interface TmxTransferDetailsRepo {
    /**
     * Requests the Archtics transfer details for the given event.
     *
     * @param eventId The event for which the details are requested.
     * @param tmxNetworkRequestListener The listener that receives the result.
     */
    fun getTransferDetailsArchtics(
        eventId: String,
        tmxNetworkRequestListener: TmxNetworkRequestListener
    )
}
