package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import androidx.fragment.app.Fragment
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class InvitesFlowActionsImpl(private val fragment: TmxEventListView) :
    InvitesFlowActions {



    override fun goToDetailsScreen(event: EventDetailUIModel) {
        // The cast fails at runtime unless the TmxEventListView passed in is also a Fragment.
        TransferInAppDetailsActivity.newInstance(fragment as Fragment, event)
    }

    override fun loadEvents() {
        fragment.refreshEventList(false)
    }
    /**
     * Passes true so the list refresh bypasses cached data.
     */
    override fun loadEventsSkipCache() {
        fragment.refreshEventList(true)
    }
}
