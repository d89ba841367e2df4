package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache.AssignCache
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignResponseArchtics
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.Ticket

/**
 * Joins Archtics assigns held in the cache with the secure-ticket list, which is fixed for the
 * repository's lifetime and whose entries are updated in place.
 */
class AssignsRepository(
    private val service: AssignService,
    private val cache: AssignCache,
    private val secureTicketsResponse: List<EventTicketAssign>
) {

    /**
     * Any exception, including a failed save, is swallowed, so callers cannot tell whether the
     * cache was refreshed.
     */
    suspend fun fetchAndStoreArchticsAssigns(eventId: String) {
        try {
            val assigns = service.getArchticsAssigns(eventId)
            cache.saveArchticsAssigns(assigns)
        } catch (e: Exception) {
            // Failures are ignored; the cache is left unchanged
        }
    }

    /**
     * Returns null when nothing is cached, and an empty list when every Archtics ticket also
     * appears in the secure list.
     */
    fun getUnmatchedTicketsFromArchtics(): List<Ticket>? {
        // Filter out tickets in Archtics list that match the ones in secureTicketsResponse
        val secureTicketIds = secureTicketsResponse.map { it.ticketId }.toSet()
        return cache.getArchticsAssigns()
            ?.flatMap { it.tickets }
            ?.filter { it.ticketId !in secureTicketIds }
    }

    /**
     * Only fills tickets whose assign is null, so running it again never overwrites an existing
     * assignment; tickets with no Archtics match stay null.
     */
    fun updateSecureTicketAssignments() {
        // Match tickets in secureTicketsResponse with assign data from the Archtics cache
        secureTicketsResponse.forEach { secureTicket ->
            if (secureTicket.assign == null) {
                // Find corresponding ticket in the Archtics list
                val matchingTicket = cache.getArchticsAssigns()?.flatMap { it.tickets }
                    ?.find { it.ticketId == secureTicket.ticketId }

                // If a matching ticket is found, look up the assign that contains it
                matchingTicket?.let { ticket ->
                    val assignStatus = cache.getArchticsAssigns()
                        ?.find { assignResponse ->
                            assignResponse.tickets.any { it.ticketId == ticket.ticketId }
                        }

                    // If the containing assign is found, attach a new AssignSecureTicket
                    assignStatus?.let {
                        // Mutates the shared EventTicketAssign object, so every holder of
                        // secureTicketsResponse sees the new assign.
                        secureTicket.assign = createSecureTicketAssignment(it, ticket.dependent)
                    }
                }
            }
        }
    }

    /**
     * The fourth argument is always null here; the dependent flag comes from the ticket, not the
     * assign.
     */
    private fun createSecureTicketAssignment(
        assignResponseArchtics: AssignResponseArchtics,
        dependent: Boolean
    ): AssignSecureTicket {
        // Create an AssignSecureTicket based on the response from Archtics
        return AssignSecureTicket(
            assignResponseArchtics.id,
            assignResponseArchtics.status,
            assignResponseArchtics.expirationDatetime,
            null,
            assignResponseArchtics.sender,
            dependent,
            assignResponseArchtics.assignType
        )
    }
}
