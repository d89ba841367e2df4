package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen.PendingTransfersScreen

/**
 * Defines pending transfers screen routes and dependencies.
 *
 * This nav graph is responsible for registering the pending transfers screen.
 *
 * @param viewModel PendingAssignsViewModel to manage pending transfers state
 * @param navigator PendingAssignsNavigator responsible for navigation and close flow
 */
fun NavGraphBuilder.pendingTransfersNavGraph(
    viewModel: PendingAssignsViewModel,
    navigator: PendingAssignsNavigator
) {
    // The route string "pending_transfers" must match the start destination or any navigate call
    // that targets this screen; a mismatch leaves the screen unreachable at runtime.
    composable("pending_transfers") {
        // The same viewModel and navigator instances passed to the graph are reused on every
        // recomposition of this destination, so state survives recomposition here.
        PendingTransfersScreen(viewModel, navigator)
    }
}
