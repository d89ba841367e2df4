/*
 * Implements AssignSenderCache over three sources and converts between data entities and cache
 * models with toCache and toData. Most state lives in assignSource. Its assignData holds the
 * owner's ticket, operation, dependant tickets and finished assignees. Its assigneeInProgress
 * holds the one assignee being built. Writes replace these values with copies rather than changing
 * them in place. The expected call order is saveAssigneeTicket, then saveAssigneeContact and
 * saveAssignee. Later calls only copy onto an existing in-progress value, and saveAssignee moves
 * it into the assignees list. abort and resetAssign discard this state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toData
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignData
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.TicketsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderCache

class AssignSenderCacheImpl(
    private val ticketsSource: TicketsSource,
    private val assignSource: AssignSource,
    private val contactsSource: ContactsSource,
) : AssignSenderCache {


    override suspend fun getContacts(): List<ContactEntity> {
        return contactsSource.get().map {
            it.toData()
        }
    }

    override suspend fun saveContact(contact: ContactEntity) {
        // Skips duplicates by equality of cache models, so an identical contact is never added
        // twice. Each call reads the whole contact list.
        if (!contactsSource.get().contains(contact.toCache())) {
            contactsSource.add(contact.toCache())
        }
    }

    override suspend fun getAllTickets(): List<TicketEntity> {
        return ticketsSource.getTickets().map {
            it.toData()
        }
    }

    override suspend fun saveOwnerTicket(ticket: TicketEntity) {
        this.assignSource.assignData =
            assignSource.assignData.copy(ownerTicket = ticket.toCache())
    }

    override suspend fun resetAssign() {
        assignSource.assignData = AssignData()
    }


    override suspend fun saveOwnerDependantTickets(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?,
    ) {
        this.assignSource.assignData =
            assignSource.assignData.copy(
                assignOperationCache = assignOperation.toCache(),
                ownerDependantTickets = dependantTickets?.map {
                    it.toCache()
                }
            )
    }

    override suspend fun saveAssigneeTicket(ticket: TicketEntity) {
        // Starts a fresh in-progress assignee that holds only the selected ticket. It replaces any
        // earlier one, including its contact and operation.
        assignSource.assigneeInProgress = AssigneeCache(selectedTicket = ticket.toCache())
    }

    override suspend fun deleteAssigneeTicket() {
        assignSource.assigneeInProgress = null
    }

    override suspend fun saveAssigneeContact(contact: ContactEntity) {
        // With no in-progress assignee the value stays null and the contact is dropped, so
        // saveAssigneeTicket must come first.
        assignSource.assigneeInProgress =
            assignSource.assigneeInProgress?.copy(contact = contact.toCache())
    }

    override suspend fun getOwnerTicket(): TicketEntity? {
        return assignSource.assignData.ownerTicket?.toData()
    }

    override suspend fun getOwnerAssignOperation(): AssignOperationEntity {
        // Throws a NullPointerException until saveOwnerDependantTickets has stored an operation,
        // and again after resetAssign.
        return assignSource.assignData.assignOperationCache!!.toData()
    }

    override suspend fun getOwnerDependantTickets(): List<TicketEntity>? {
        return assignSource.assignData.ownerDependantTickets?.map {
            it.toData()
        }
    }

    override suspend fun getAssigneeSelectedTicket(): TicketEntity? {
        return assignSource.assigneeInProgress?.selectedTicket?.toData()
    }

    override suspend fun getAssigneeAssignOperation(ticketId: String): AssignOperationEntity {
        // Looks only at finished assignees, matched by their selected ticket's id. It throws if
        // the list is null, nothing matches, or the match has no operation.
        return assignSource.assignData.assignees?.find {
            it.selectedTicket.id == ticketId
        }?.assignOperation?.toData()!!
    }

    override suspend fun getAssigneeDependantTickets(): List<TicketEntity>? {
        return assignSource.assigneeInProgress?.dependantTickets?.map {
            it.toData()
        }
    }

    override suspend fun getOwnerAssignees(): List<AssigneeEntity>? {
        return assignSource.assignData.assignees?.map {
            it.toData()
        }
    }


    override suspend fun deleteAssigneeContact() {
        this.assignSource.assigneeInProgress =
            this.assignSource.assigneeInProgress?.copy(contact = null)
    }


    override suspend fun saveAssignee(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?,
    ) {

        // If no assignee is in progress this leaves it null, and the add below then throws.
        this.assignSource.assigneeInProgress = assignSource.assigneeInProgress?.copy(
            assignOperation = assignOperation.toCache(),
            dependantTickets = dependantTickets?.map { it.toCache() }
        )

        // A null assignees list is treated as empty. Example: null becomes a list holding just the
        // in-progress assignee.
        this.assignSource.assignData = assignSource.assignData.copy(
            assignees = assignSource.assignData.assignees.let {
                val result = it ?: emptyList()
                result.toMutableList()
                    .apply {
                        add(this@AssignSenderCacheImpl.assignSource.assigneeInProgress!!)
                    }
            }
        )
        // Clears the in-progress slot so the next saveAssigneeTicket starts a new assignee.
        this.assignSource.assigneeInProgress = null
    }

    override suspend fun deleteAssignee(ticket: TicketEntity) {
        // If nothing matches the ticket id, or there are no assignees, nothing changes, including
        // ticket statuses.
        this.assignSource.assignData.assignees.let { list ->
            list?.find {
                it.selectedTicket.id == ticket.id
            }?.let {
                // Puts the assignee's selected ticket back to AVAILABLE before it is removed from
                // the list.
                ticketsSource.update(
                    it.selectedTicket,
                    TicketCache.Status.AVAILABLE,
                    TicketCache.Status.AVAILABLE
                )
                // Dependant tickets of the removed assignee are set back to AVAILABLE too.
                it.dependantTickets?.forEach { dependant ->
                    ticketsSource.update(
                        dependant,
                        TicketCache.Status.AVAILABLE,
                        TicketCache.Status.AVAILABLE
                    )
                }

                // Rebuilds the list without the match. remove drops the first element equal to it.
                val filtered = this.assignSource.assignData.assignees?.toMutableList()

                filtered?.remove(it)

                this.assignSource.assignData = this.assignSource.assignData.copy(
                    assignees = filtered
                )
            }
        }
    }

    override suspend fun abort() {
        // Clears both the assign state and the tickets, then reloads the default tickets.
        this.assignSource.clear()
        this.ticketsSource.clearAndLoadDefault()
    }

    override suspend fun getEvent(): EventEntity {
        return this.ticketsSource.event.toData()
    }

    override suspend fun getEventId(): String {
        // Reads the id straight from the cached event without converting the whole event.
        return this.ticketsSource.event.id
    }

    override suspend fun getAssigneeInProgressContact(): ContactEntity? {
        return this.assignSource.assigneeInProgress?.contact?.toData()
    }

    override suspend fun storeEvent(event: EventEntity) {
        this.ticketsSource.saveEvent(event.toCache())
    }

    override suspend fun setAssignInProgress(assignInProgress: AssignInProgressEntity) {
        // Replaces the whole assignData, while assigneeInProgress is left unchanged.
        this.assignSource.assignData = assignInProgress.toCache()
    }
}
