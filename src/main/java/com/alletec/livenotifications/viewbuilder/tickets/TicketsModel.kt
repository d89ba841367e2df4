/*
 * Plain holders for the seats response: each event carries its id, an optional date and its
 * tickets, and each ticket carries an optional section, row and seat.
 */
package com.alletec.livenotifications.viewbuilder.tickets

import java.util.Date

/** The signed-in fan's current seats, by event (GET <signon_server_url>/ticketing/seats/current). */
class TicketsModel {
    var events: List<Event> = listOf()

    class Event {
        var eventId: String = ""
        var eventDateTime: Date? = null
        var tickets: List<Ticket> = listOf()
    }

    class Ticket {
        var section: String? = null
        var row: String? = null
        var seat: String? = null
    }
}
