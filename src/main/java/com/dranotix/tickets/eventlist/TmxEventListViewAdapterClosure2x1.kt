/*
 * Rebuilds the event list on the given view, always passing false to refreshEventList.
 */
package com.dranotix.tickets.eventlist

internal class TmxEventListViewAdapterClosure2x1(private val view: TmxEventListView): () -> Unit {

    override fun invoke() = view.refreshEventList(false)
}
