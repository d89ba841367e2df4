/*
 * Decides whether the transfer flow may start from step 1. It checks repository data in a fixed
 * order and returns the first verdict that matches.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class CanLaunchTransferFlowFromStep1UseCase(private val repository: AssignSenderRepository) {

    enum class TransferStatus {
        ENABLED,
        NOT_AVAILABLE,
        WARNING,
    }

    suspend operator fun invoke() : TransferStatus {
        val availableTickets = repository.getAvailableTickets()
        // An empty available list also makes all() true, so having no tickets gives NOT_AVAILABLE.
        if (availableTickets.all { it.transferStatus == Ticket.Status.INELIGIBLE })
            return TransferStatus.NOT_AVAILABLE

        val ownerDependants = repository.getOwnerDependants()
        // Any owner dependant yields WARNING before assignees are read.
        if (!ownerDependants.isNullOrEmpty())
            return TransferStatus.WARNING

        val assignees = repository.getAssignees()
        return if (assignees.isNullOrEmpty())
            TransferStatus.ENABLED
        else
            TransferStatus.WARNING
    }
}
