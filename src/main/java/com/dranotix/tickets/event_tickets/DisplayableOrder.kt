/*
 * Pairs an order id with its sections; more than one means additional sections.
 */
package com.dranotix.tickets.event_tickets

internal data class DisplayableOrder(
    val orderId: String,
    val sections: List<Pair<String, String>>
) {
    fun hasAdditionalSections() = sections.size > 1
}
