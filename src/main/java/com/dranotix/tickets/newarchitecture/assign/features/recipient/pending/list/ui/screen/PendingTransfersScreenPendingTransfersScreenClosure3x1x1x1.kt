/*
 * Navigates to the details of a pending assign when invoked. It returns early when the injector
 * has no bridge or the activity is null. Otherwise it initializes the assign details with the
 * activity and bridge before navigating, so details are set up first.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.activity.ComponentActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator

internal class PendingTransfersScreenPendingTransfersScreenClosure3x1x1x1(
    private val activity: ComponentActivity?,
    private val navigator: PendingAssignsNavigator,
    private val assign: PendingAssign,
) : () -> Unit {

    override fun invoke() {
        val bridge = AssignInjector.getPSDKBridge() ?: return
        if (activity == null) return

        // Uses the bridge fetched above. Reaching this line requires both the bridge and the
        // activity to be present.
        AssignInjector.initAssignDetails(activity, bridge)
        navigator.toPendingAssignDetails(assign.eventId, assign.assignId, assign.source)
    }

}
