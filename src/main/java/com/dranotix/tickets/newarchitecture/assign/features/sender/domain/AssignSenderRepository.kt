/*
 * Declares the domain-level operations behind the assignment flow, using domain models rather than
 * the data-layer entities of AssignSenderCache and AssignSenderNetwork. It covers selecting and
 * unselecting an owner ticket, an assignee ticket and a contact. It also covers confirming owner
 * and assignee dependants, reading ticket lists, assignees and recent contacts, and aborting or
 * resetting the flow.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

interface AssignSenderRepository {
    suspend fun getOwnerTicket(): Ticket?
    suspend fun getOwnerDependants(): List<Ticket>?
    suspend fun getTicketsForAssigneeDependants(): List<Ticket>

    suspend fun getAvailableTickets(): List<Ticket>
    suspend fun getRecentContacts(): List<Contact>

    suspend fun selectOwnerTicket(ticket: Ticket)
    suspend fun getTicketsForAssignee(): List<Ticket>
    suspend fun getAvailableAndConfirmedTicketsForAssignee(): List<Ticket>
    suspend fun getUntakenTickets(): List<Ticket>
    suspend fun selectAssigneeTicket(ticket: Ticket)
    suspend fun unselectAssigneeTicket()
    suspend fun unselectContact()
    suspend fun saveContact(contact: Contact)
    suspend fun selectContact(contact: Contact)
    /**
     * Takes a domain Ticket rather than an id, like deleteAssignee.
     */
    suspend fun isAssigneeTicketAccepted(ticket: Ticket): Boolean
    suspend fun getAssignees(): List<Assignee>?
    suspend fun resetOwner()
    suspend fun unselectOwner()

    suspend fun abortAssign()
    suspend fun setAssignInProgress(assignInProgress: AssignInProgress)
    suspend fun getTicketsForOwnerDependants(): List<Ticket>
    /**
     * Dependants are nullable here and in confirmAssignee, so a caller can confirm without
     * dependants by passing null.
     */
    suspend fun confirmOwnerTickets(dependantTickets: List<Ticket>?)
    suspend fun confirmAssignee(dependantTickets: List<Ticket>?)
    suspend fun hasAssigneeNeverBeenSelected(): Boolean
    suspend fun deleteAssignee(ticket: Ticket)
    suspend fun storeEvent(event: Event)
    suspend fun getEvent(): Event
}
