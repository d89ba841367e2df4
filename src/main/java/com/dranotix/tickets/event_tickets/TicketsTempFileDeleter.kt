/*
 * Implements FileDeleter by forwarding each deletion, by file name, to the ticket list storage,
 * with no checks or error handling of its own.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

class TicketsTempFileDeleter(
    private val listDataStorage: TmxListDataStorage<EventTicket>
) : FileDeleter {
    override suspend fun deleteFile(fileName: String) {
        listDataStorage.deleteFile(fileName)
    }
}
