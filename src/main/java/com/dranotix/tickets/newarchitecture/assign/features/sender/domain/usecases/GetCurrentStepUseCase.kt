/*
 * Chooses the stepper step from repository state; the conditions are checked in order and the
 * first match wins.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper

class GetCurrentStepUseCase(private val repository: AssignSenderRepository) {
        suspend operator fun invoke(reset: Boolean = false): Stepper =
            when {
                reset -> Stepper.OFF

                // A non-empty assignee list wins over the owner check, while a null or empty list
                // falls through.
                !(repository.getAssignees().isNullOrEmpty()) -> Stepper.STEP_3

                repository.getOwnerTicket() != null -> Stepper.STEP_2

                else -> Stepper.STEP_1
            }

}
