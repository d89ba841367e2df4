/*
 * Two event screen kinds, for upcoming and past events.
 */
package com.dranotix.tickets.event_tickets

enum class EventsScreenType {
    UPCOMING, PAST
}
