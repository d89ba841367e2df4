/*
 * Lists the outcomes a jump to an order or event can report.
 */
package com.dranotix.tickets.event_tickets

enum class JumpToOrderOrEventResultType {
    SUCCESS,
    EMPTY_ID,
    NOT_FOUND,
    NETWORK_ERROR
}
