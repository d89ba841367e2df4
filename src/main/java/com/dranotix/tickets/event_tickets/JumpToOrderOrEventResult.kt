/*
 * Pairs a jump outcome type with the text that comes with it.
 */
package com.dranotix.tickets.event_tickets

data class JumpToOrderOrEventResult(
    val resultType: JumpToOrderOrEventResultType,
    val result: String
)
