/*
 * Turns a non-empty voidedOrders list into one mapped ticket placed first in the tickets list, and
 * creates that list when it is null. Null or empty voided orders change nothing.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

class HostVoidedOrderAdder(
  val eventInfo: TmxEventListModel.EventInfo,
  private val voidMapper: VoidTicketMapper
) : VoidedOrderAdder {

  override fun setupTicketAsVoidedOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody) {
    eventTickets.voidedOrders?.also {
      it.takeIf(List<TmxEventTicketsResponseBody.HostVoidedOrder>::isNotEmpty)?.also {
        eventTickets.tickets?.add(0, voidMapper.map(it, eventInfo))
          ?: run {
            eventTickets.tickets = mutableListOf(voidMapper.map(it, eventInfo))
          }
      }
    }

  }
}
