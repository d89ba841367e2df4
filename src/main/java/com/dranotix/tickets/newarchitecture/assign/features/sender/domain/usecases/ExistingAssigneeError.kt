/*
 * Wrapped in Result.Error by ConfirmAssigneeUseCase when an assignee already exists.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

class ExistingAssigneeError : Throwable()
