/*
 * Decides whether the transfer flow may start from step 3. It uses the same first check as the
 * step 1 use case, then looks at the untaken tickets.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class CanLaunchTransferFlowFromStep3UseCase(private val repository: AssignSenderRepository) {

    enum class TransferStatus {
        ENABLED,
        NOT_AVAILABLE,
        WARNING,
    }

    suspend operator fun invoke(): TransferStatus {
        val availableTickets = repository.getAvailableTickets()
        // An empty available list counts as all ineligible, giving NOT_AVAILABLE.
        if (availableTickets.all { it.transferStatus == Ticket.Status.INELIGIBLE })
            return TransferStatus.NOT_AVAILABLE

        // ENABLED needs at least one untaken ticket whose transferStatus is AVAILABLE; with none,
        // the result is WARNING.
        return if (repository
                .getUntakenTickets()
                .any  { it.transferStatus == Ticket.Status.AVAILABLE })
            TransferStatus.ENABLED
        else
            TransferStatus.WARNING
    }
}
