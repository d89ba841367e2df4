/*
 * Carries out the invites flow actions by handing each one to a TmxEventListView. Reloads go to
 * its refreshEventList, and detail navigation goes to TransferInAppDetailsActivity.newInstance.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class InvitesFlowActionsImpl(private val fragment: TmxEventListView) :
    InvitesFlowActions {



    override fun goToDetailsScreen(event: EventDetailUIModel) {
        TransferInAppDetailsActivity.newInstance(fragment, event)
    }

    override fun loadEvents() {
        // Differs from loadEventsSkipCache only in the flag it passes to refreshEventList: false
        // here, true there.
        fragment.refreshEventList(false)
    }
    override fun loadEventsSkipCache() {
        fragment.refreshEventList(true)
    }
}
