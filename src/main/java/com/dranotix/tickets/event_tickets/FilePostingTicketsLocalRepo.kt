/*
 * Saves an event's posting items to a local file whose name is built from the event id.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

class FilePostingTicketsLocalRepo(
    private val listDataStorage: TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem>
) : PostingLocalRepository {
    override suspend fun persistTickets(
        tickets: List<TmxPostingDetailsResponseBody.TmxPostingItem>,
        eventId: String?
    ) {
        // The name is the event id, then a fixed suffix, then .ser. A null eventId is formatted as
        // the text null, so every null id shares one file.
        val fileName = String.format("%s_%s%s", eventId, "archtics_postingdetails", ".ser")
        listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
