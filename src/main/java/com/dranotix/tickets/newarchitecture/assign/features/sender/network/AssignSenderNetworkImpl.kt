/*
 * Turns assign and cancel calls from the data layer into requests on AssignSenderService. Both
 * assign methods build a ticket list with the chosen ticket first, flagged non-dependent, and the
 * dependants after it, flagged dependent. They post that list with an assign type and map the
 * response into an AssignOperationEntity. The cancel methods call the DELETE endpoint and turn a
 * non-success status into an exception.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.network

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderNetwork
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignRequest
import retrofit2.HttpException

class AssignSenderNetworkImpl(
    private val service: AssignSenderService
) : AssignSenderNetwork {
    override suspend fun assignToOwner(
        isArchtics: Boolean,
        eventId: String,
        ownerTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity {
        // The owner ticket always comes first: for owner "a" and dependants ["b", "c"], the list
        // is a(false), b(true), c(true).
        val tickets = mutableListOf<AssignRequest.Ticket>().apply {
            add(AssignRequest.Ticket(id = ownerTicketId, dependent = false))
            // A null dependant list adds nothing, which leaves a one-ticket request.
            addAll(dependantTicketIds.orEmpty().map { AssignRequest.Ticket(id = it, dependent = true) })
        }
        // SELF marks assignment to the owner, and no recipient is passed, so it keeps its null
        // default.
        val assignRequest = AssignRequest(
            eventId = eventId,
            ticketIds = tickets,
            assignType = "SELF"

        )
        val response = service.assignTickets(isArchtics, assignRequest)
        // A missing assign URL becomes an empty string, so the entity's url is never null.
        return AssignOperationEntity(
            id = response.assignId,
            url = response.assignUrl.orEmpty()
        )
    }

    /**
     * Uses the same ticket ordering as the owner case but sends recipient details with assign type
     * OTHER. Email and phone may each be null, while both names are required.
     */
    override suspend fun assignToAssignee(
        isArchtics: Boolean,
        eventId: String,
        email: String?,
        phone: String?,
        firstName: String,
        lastName: String,
        assigneeTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity {
        val tickets = mutableListOf<AssignRequest.Ticket>().apply {
            add(AssignRequest.Ticket(id = assigneeTicketId, dependent = false))
            addAll(dependantTicketIds.orEmpty().map { AssignRequest.Ticket(id = it, dependent = true) })
        }
        val response = service.assignTickets(
            isArchtics,
            AssignRequest(
                eventId = eventId,
                recipient = AssignRequest.Recipient(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone
                ),
                ticketIds = tickets,
                assignType = "OTHER"
            )
        )
        // Mapped the same way as the owner result, with an empty URL when none is returned.
        return AssignOperationEntity(
            id = response.assignId,
            url = response.assignUrl.orEmpty()
        )
    }

    /**
     * Owner and assignee cancellation send the same DELETE request; they differ only in name. A
     * non-success status throws, so the caller keeps its cached assignment.
     */
    override suspend fun cancelOwnerTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ) {
        // HttpException wraps the Retrofit response, so the caller can read the status code and
        // error body from it.
        service.cancelAssign(
            isArchtics = isArchtics,
            assignId = assignId,
            eventId = eventId
        ).let { if (!it.isSuccessful) throw HttpException(it) }
    }

    override suspend fun cancelAssigneeTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ){
        service.cancelAssign(
            isArchtics = isArchtics,
            assignId = assignId,
            eventId = eventId
        ).let { if (!it.isSuccessful) throw HttpException(it) }
    }
}
