/*
 * Converts events between domain and data forms, converting every ticket with the ticket mappers.
 */
@file:JvmName("EventEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

/**
 * map plus toMutableList builds a new list, so later edits to either event's tickets don't affect
 * the other.
 */
fun Event.toData(): EventEntity = EventEntity(
    id = id,
    name = name,
    tickets = tickets.map { it.toData() }.toMutableList()
)

fun EventEntity.toDomain(): Event = Event(
    id = id,
    name = name,
    tickets = tickets.map { it.toDomain() }.toMutableList()
)
