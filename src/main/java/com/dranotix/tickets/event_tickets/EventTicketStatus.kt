/*
 * Names the states a ticket can be shown in.
 */
package com.dranotix.tickets.event_tickets

enum class EventTicketStatus {
    REGULAR, SENT, LISTED, CLAIMED, SOLD, VOIDED, CANCELED, UPSELL
}
