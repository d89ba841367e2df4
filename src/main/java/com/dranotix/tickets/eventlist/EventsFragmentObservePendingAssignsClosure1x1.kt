/*
 * Handles each pending-assigns banner state in two steps. First it shows or hides the banner view
 * in the fragment's binding and renders the item count inside MaterialTheme. Then it acts on the
 * state's navigation field and may start AssignActivity. Before starting that activity, it runs
 * the AssignInjector init calls. Banner clicks go to the fragment's banner view model as a
 * ViewClicked event.
 */
package com.dranotix.tickets.eventlist

import android.content.Intent
import android.view.View

import androidx.compose.material.MaterialTheme

import com.dranotix.tickets.newarchitecture.assign.app.AssignActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerState
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.ui.PendingAssignsBanner

internal class EventsFragmentObservePendingAssignsClosure1x1(
    private val fragment: EventsFragment
) : suspend (PendingAssignsBannerState) -> Unit {
    override suspend fun invoke(state: PendingAssignsBannerState) {
        // The banner appears only for a positive count. A count of 3 shows the view and passes 3
        // to the composable, while 0 or below sets the view to GONE.
        if (state.itemsCount > 0) {
            fragment.binding.ticketsPendingAssignsBanner.visibility = View.VISIBLE
            // The content is set again on every visible state, so the banner shows the latest
            // count.
            fragment.binding.ticketsPendingAssignsBanner.setContent {
                MaterialTheme {
                    PendingAssignsBanner(
                        state.itemsCount,
                        { fragment.pendingAssignsForBannerViewModel?.onEvent(PendingAssignsBannerEvents.ViewClicked) }
                    )
                }
            }
        } else {
            fragment.binding.ticketsPendingAssignsBanner.visibility = View.GONE
        }

        // Navigation runs on every state, even when the banner is hidden.
        when (val nav = state.navigation) {
            PendingAssignsBannerState.Navigation.Idle -> Unit // do nothing

            is PendingAssignsBannerState.Navigation.ToPendingAssignDetails -> {
                // Details navigation needs the bridge. When getPSDKBridge returns null, no
                // activity starts and the request is dropped.
                val pSdkBridge = AssignInjector.getPSDKBridge()
                if (pSdkBridge != null) {
                    // Both init calls receive the host activity, and the details setup also gets
                    // the bridge. Both run before the intent is built.
                    AssignInjector.initPendingAssignsList(fragment.requireActivity())
                    AssignInjector.initAssignDetails(fragment.requireActivity(), pSdkBridge)

                    // The receiving side must read these exact extra keys: eventId, assignId and
                    // source.
                    val intent = Intent(fragment.requireActivity(), AssignActivity::class.java).apply {
                        putExtra("eventId", nav.eventId)
                        putExtra("assignId", nav.assignId)
                        putExtra("source", nav.source)
                    }
                    fragment.startActivity(intent)
                }
            }

            // List navigation does not depend on the bridge and starts AssignActivity with no
            // extras.
            PendingAssignsBannerState.Navigation.ToPendingAssignsList -> {
                AssignInjector.initPendingAssignsList(fragment.requireActivity())
                fragment.startActivity(Intent(fragment.requireActivity(), AssignActivity::class.java))
            }
        }
    }
}
