/*
 * Handles a failed ticket fetch. It ignores the error text, has the list view observe errors, and
 * sends a NETWORK_ERROR result to JumpToOrderEventDelegate's handler.
 */
package com.dranotix.tickets.event_tickets

internal class EventTicketsListViewObserveTicketsClosure1x1x1(private val listView: EventTicketsListView) : (String) -> Unit {
    override fun invoke(it: String) {
        listView.observeErrors()
        JumpToOrderEventDelegate.handler.sendResponseMessage(
            JumpToOrderOrEventResult(
                JumpToOrderOrEventResultType.NETWORK_ERROR,
                "Something went wrong."
            )
        )
    }
}
