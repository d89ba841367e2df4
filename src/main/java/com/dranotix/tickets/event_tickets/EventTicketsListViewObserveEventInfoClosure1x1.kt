package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

import kotlinx.coroutines.flow.FlowCollector

// Stores each emitted event info on the list view and reloads its data.
internal class EventTicketsListViewObserveEventInfoClosure1x1(private val listView: EventTicketsListView) :
    FlowCollector<TmxEventListModel.EventInfo?> {
    override suspend fun emit(value: TmxEventListModel.EventInfo?) {
        // Assigned before loadData so the reload uses the new event info.
        listView.eventInfo = value
        listView.loadData()
    }

}
