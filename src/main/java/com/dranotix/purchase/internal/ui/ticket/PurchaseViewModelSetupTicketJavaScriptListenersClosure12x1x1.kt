/*
 * Fetches event details for the given event id and, when data is present, uses that event to set
 * the title, subtitle and toolbar event.
 */
package com.dranotix.purchase.internal.ui.ticket

import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure12x1x1(
    private val model: PurchaseViewModel,
    private val eventId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resource = model.fetchEventDetails(eventId)
        val discoveryEvent = resource.data

        // When the resource's data is null, the title and toolbar stay unchanged and no error is
        // reported.
        discoveryEvent?.let {
            model.setTitleAndSubtitle(it)
            model.setEventForToolbar(it)
        }
    }
}
