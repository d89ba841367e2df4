/*
 * Returns true exactly when the repository reports no untaken tickets; nothing else is checked.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class AreAllTicketsAssigned(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(): Boolean = repository.getUntakenTickets().isEmpty()
}
