/*
 * Holds the latest order id from the add-ons page in a process-wide StateFlow that starts as an
 * empty string. Emitting an id equal to the current one does not notify collectors.
 */
package com.dranotix.tickets.event_tickets

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventTicketsAddOnsOrderIdFlow {
    private val _moreTicketActionsState = MutableStateFlow("")
    val moreTicketActionsState: SharedFlow<String> = _moreTicketActionsState.asSharedFlow()

    suspend fun updateOrderId(orderId: String) {
        _moreTicketActionsState.emit(orderId)
    }

}
