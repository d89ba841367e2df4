/*
 * Declares the reload and detail-navigation operations that invites code can ask of the event list
 * screen.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

interface InvitesFlowActions {

    fun loadEvents()
    fun loadEventsSkipCache()
    fun goToDetailsScreen(event: EventDetailUIModel)
}
