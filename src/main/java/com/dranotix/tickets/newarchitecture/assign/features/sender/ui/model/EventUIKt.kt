package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

/**
 * Extension functions for the EventUI
 */

fun EventUI.toDomain() = Event(
    id = this.id,
    name = this.name,
    tickets = this.tickets.map { it.toDomain() }
)
