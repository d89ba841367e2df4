/*
 * Wraps the repository query for tickets for the assignee's dependants in a callable use case.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetTicketsForAssigneeDependants(private val repository: AssignSenderRepository) {
  /**
   * The result is a non-null list of non-null tickets.
   */
  suspend operator fun invoke(): List<Ticket> {
    return repository.getTicketsForAssigneeDependants()
  }
}
