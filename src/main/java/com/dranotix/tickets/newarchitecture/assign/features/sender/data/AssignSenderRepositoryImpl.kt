/*
 * Runs the sender side of the ticket assign flow, using a local cache for tickets, contacts, the
 * event and assign state, and a network source for server-side assign and cancel calls. Most reads
 * load every cached ticket, build a set of ticket ids already used by the owner, the owner's
 * dependants, the assignee in progress or confirmed assignees, drop those tickets, and map the
 * rest to domain models. Writes that change server state call the network first and update the
 * cache only after that call returns, so a thrown error leaves the cache as it was. Confirming the
 * owner needs a cached owner ticket, and confirming an assignee needs both a selected ticket and a
 * contact; without them these methods return without doing anything.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderNetwork
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.toData
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.toDomain

/**
 * Keeps no state of its own; every read goes back to the cache, so results reflect whatever was
 * saved last.
 */
class AssignSenderRepositoryImpl(
        private val cache: AssignSenderCache,
        private val remote: AssignSenderNetwork
) : AssignSenderRepository {

    override suspend fun getAvailableTickets() = cache.getAllTickets()
            .map { it.toDomain() }

    override suspend fun selectOwnerTicket(ticket: Ticket) =
            cache.saveOwnerTicket(ticket.toData())

    /**
     * Keeps only AVAILABLE tickets that are not the owner's ticket; when no owner is cached,
     * owner?.id is null, so the status check does the filtering.
     */
    override suspend fun getTicketsForOwnerDependants() =
            cache.getOwnerTicket().let { owner ->
                cache.getAllTickets().filter {
                    it.status == TicketEntity.Status.AVAILABLE && it.id != owner?.id
                }
            }.map { it.toDomain() }

    /**
     * Clears only local assign state; resetOwner also cancels the owner assignment on the server.
     */
    override suspend fun unselectOwner() = cache.resetAssign()

    /**
     * With no cached owner ticket, isArchtics falls back to false. If the cancel call throws,
     * resetAssign is not reached.
     */
    override suspend fun resetOwner() {
        remote.cancelOwnerTickets(
                isArchtics = cache.getOwnerTicket()?.isArchtics ?: false,
                eventId = cache.getEventId(),
                assignId = cache.getOwnerAssignOperation().id
        )
        cache.resetAssign()
    }

    /**
     * The assign operation returned by the server is cached together with the dependants; a null
     * list sends null ids and saves null dependants.
     */
    override suspend fun confirmOwnerTickets(dependantTickets: List<Ticket>?) {
        val ownerTicket = cache.getOwnerTicket() ?: return
        cache.saveOwnerDependantTickets(remote.assignToOwner(
                isArchtics = ownerTicket.isArchtics,
                eventId = cache.getEventId(),
                ownerTicketId = ownerTicket.id,
                dependantTicketIds = dependantTickets?.map { it.id }
        ), dependantTickets?.map { it.toData() })
    }

    override suspend fun selectAssigneeTicket(ticket: Ticket) =
            cache.saveAssigneeTicket(ticket.toData())

    override suspend fun unselectAssigneeTicket() = cache.deleteAssigneeTicket()

    /**
     * Excludes the owner, the owner's dependants, the assignee's selected ticket and its
     * dependants, and only the dependants of confirmed assignees, not their selected tickets, and
     * applies no status filter. Example: tickets 1–5, owner 1, assignee selected 2, a confirmed
     * assignee with selected 3 and dependant 4: the result is 3 and 5.
     */
    override suspend fun getAvailableAndConfirmedTicketsForAssignee() =
            (setOfNotNull(cache.getOwnerTicket(),
                    *(cache.getOwnerDependantTickets()?.toTypedArray() ?: emptyArray()),
                    cache.getAssigneeSelectedTicket(),
                    *(cache.getAssigneeDependantTickets()?.toTypedArray() ?: emptyArray()),
                    *(cache.getOwnerAssignees()?.flatMap { it.dependantTickets.orEmpty() }?.toTypedArray()
                            ?: emptyArray()))
                    .map { it.id }.toSet()).let { operatorIds ->
                cache.getAllTickets()
                        .filterNot { operatorIds.contains(it.id) }
                        .map { it.toDomain() }
            }

    override suspend fun getRecentContacts() = cache.getContacts().map { it.toDomain() }

    override suspend fun selectContact(contact: Contact) =
            cache.saveAssigneeContact(contact.toData())

    /**
     * Excludes the same tickets as getAvailableAndConfirmedTicketsForAssignee, plus each confirmed
     * assignee's selected ticket, and keeps only AVAILABLE tickets; with the same example only 5
     * remains, if it is AVAILABLE.
     */
    override suspend fun getTicketsForAssigneeDependants() =
            setOfNotNull(cache.getOwnerTicket(),
                    *(cache.getOwnerDependantTickets()?.toTypedArray() ?: emptyArray()),
                    cache.getAssigneeSelectedTicket(),
                    *(cache.getAssigneeDependantTickets()?.toTypedArray() ?: emptyArray()),
                    *(cache.getOwnerAssignees()?.flatMap {
                        listOf(it.selectedTicket) + it.dependantTickets.orEmpty()
                    }?.toTypedArray() ?: emptyArray())).map { it.id }.toSet().let { operatorIds ->
                cache.getAllTickets()
                        .filter {
                            it.status == TicketEntity.Status.AVAILABLE && !operatorIds.contains(it.id)
                        }
                        .map { it.toDomain() }
            }

    override suspend fun unselectContact() = cache.deleteAssigneeContact()

    /**
     * Contact info is sent as email for MAIL and as phone for PHONE; for any other type both are
     * null.
     */
    override suspend fun confirmAssignee(dependantTickets: List<Ticket>?) {
        val assigneeSelectedTicket = cache.getAssigneeSelectedTicket()
        val assigneeInProgressContact = cache.getAssigneeInProgressContact()
        if (assigneeSelectedTicket == null || assigneeInProgressContact == null) return

        cache.saveAssignee(
                assignOperation = remote.assignToAssignee(
                        isArchtics = assigneeSelectedTicket.isArchtics,
                        eventId = cache.getEventId(),
                        email = assigneeInProgressContact.info.takeIf {
                            assigneeInProgressContact.type == ContactEntity.Type.MAIL
                        },
                        phone = assigneeInProgressContact.info.takeIf {
                            assigneeInProgressContact.type == ContactEntity.Type.PHONE
                        },
                        firstName = assigneeInProgressContact.firstName,
                        lastName = assigneeInProgressContact.lastName,
                        assigneeTicketId = assigneeSelectedTicket.id,
                        dependantTicketIds = dependantTickets?.map { it.id }
                ),
                dependantTickets = dependantTickets?.map { it.toData() }
        )
    }

    override suspend fun getAssignees() = cache.getOwnerAssignees()?.map { it.toDomain() }

    /**
     * The assign operation to cancel is looked up by the ticket id. The cached assignee is removed
     * only after the server cancel returns.
     */
    override suspend fun deleteAssignee(ticket: Ticket) {
        remote.cancelAssigneeTickets(
                isArchtics = ticket.isArchtics,
                eventId = cache.getEventId(),
                assignId = cache.getAssigneeAssignOperation(ticket.id).id
        )

        cache.deleteAssignee(ticket.toData())
    }

    /**
     * Excludes the owner, the owner's dependants and each confirmed assignee's selected and
     * dependant tickets; the assignee in progress and ticket status are ignored.
     */
    override suspend fun getUntakenTickets() = setOfNotNull(cache.getOwnerTicket(),
            *(cache.getOwnerDependantTickets()?.toTypedArray() ?: emptyArray()),
            *(cache.getOwnerAssignees()?.flatMap {
                listOf(it.selectedTicket) + it.dependantTickets.orEmpty()
            }?.toTypedArray() ?: emptyArray())).map { it.id }.toSet().let { operatorIds ->
        cache.getAllTickets()
                .filter { !operatorIds.contains(it.id) }
                .map { it.toDomain() }
    }

    /**
     * Gives the same result as getUntakenTickets.
     */
    override suspend fun getTicketsForAssignee() = setOfNotNull(cache.getOwnerTicket(),
            *(cache.getOwnerDependantTickets()?.toTypedArray() ?: emptyArray()),
            *(cache.getOwnerAssignees()?.flatMap {
                listOf(it.selectedTicket) + it.dependantTickets.orEmpty()
            }?.toTypedArray() ?: emptyArray())).map { it.id }.toSet().let { operatorIds ->
        cache.getAllTickets()
                .filter { !operatorIds.contains(it.id) }
                .map { it.toDomain() }
    }

    /**
     * Null when no owner dependants are cached.
     */
    override suspend fun getOwnerDependants() = cache.getOwnerDependantTickets()?.map { it.toDomain() }

    override suspend fun getOwnerTicket() = cache.getOwnerTicket()?.toDomain()

    override suspend fun saveContact(contact: Contact) = cache.saveContact(contact.toData())

    override suspend fun abortAssign() {
        cache.abort()
    }

    override suspend fun getEvent() = cache.getEvent().toDomain()

    /**
     * False when no assignees are cached or none holds this ticket, because the null status from
     * the safe calls is not equal to ACCEPTED.
     */
    override suspend fun isAssigneeTicketAccepted(ticket: Ticket) =
            cache.getOwnerAssignees()?.find { it.selectedTicket.id == ticket.id }?.status == AssigneeEntity.Status.ACCEPTED

    override suspend fun storeEvent(event: Event) {
        cache.storeEvent(event.toData())
    }

    override suspend fun setAssignInProgress(assignInProgress: AssignInProgress) {
        cache.setAssignInProgress(assignInProgress.toData())
    }

    /**
     * True when there is no in-progress contact or contact info, or no cached assignees, because
     * both paths yield null and fall to true. Otherwise it returns false if any confirmed
     * assignee's contact info matches, ignoring case.
     */
    override suspend fun hasAssigneeNeverBeenSelected(): Boolean =
            cache.getAssigneeInProgressContact()?.info?.let {
                cache.getOwnerAssignees()?.any { assignee -> assignee.contact?.info.equals(it, true) }?.not()
            } ?: true
}
