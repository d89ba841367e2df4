/*
 * Declares the suspending local store behind an assignment flow. It holds the owner's ticket and
 * dependants, the assignee being built, saved contacts, the stored event and the overall
 * in-progress state. Owner and assignee selection getters return nullable values, so an empty
 * selection reads as null. Operation, event and contact-list getters have non-null return types.
 * Every member is a suspend function, so callers need a coroutine.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity

interface AssignSenderCache {
    suspend fun getOwnerTicket(): TicketEntity?
    suspend fun getOwnerDependantTickets(): List<TicketEntity>?

    suspend fun saveOwnerTicket(ticket: TicketEntity)
    /**
     * Takes the operation together with the dependants; the list itself may be null.
     */
    suspend fun saveOwnerDependantTickets(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?
    )

    suspend fun setAssignInProgress(assignInProgress: AssignInProgressEntity)
    suspend fun resetAssign()

    /**
     * Keyed by ticket id, unlike the owner's operation getter, which takes no argument.
     */
    suspend fun getAssigneeAssignOperation(ticketId: String): AssignOperationEntity
    suspend fun getAssigneeSelectedTicket(): TicketEntity?
    suspend fun getAssigneeDependantTickets(): List<TicketEntity>?

    suspend fun saveAssigneeTicket(ticket: TicketEntity)
    suspend fun deleteAssigneeTicket()

    suspend fun getAssigneeInProgressContact(): ContactEntity?
    suspend fun saveAssigneeContact(contact: ContactEntity)
    suspend fun deleteAssigneeContact()

    suspend fun getOwnerAssignOperation(): AssignOperationEntity

    suspend fun saveContact(contact: ContactEntity)

    suspend fun getContacts(): List<ContactEntity>
    suspend fun getEvent(): EventEntity
    suspend fun getEventId(): String

    suspend fun abort()
    suspend fun deleteAssignee(ticket: TicketEntity)
    /**
     * Same parameter shape as saveOwnerDependantTickets, but applied to an assignee.
     */
    suspend fun saveAssignee(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?
    )

    suspend fun getOwnerAssignees(): List<AssigneeEntity>?
    suspend fun storeEvent(event: EventEntity)

    suspend fun getAllTickets(): List<TicketEntity>
}
