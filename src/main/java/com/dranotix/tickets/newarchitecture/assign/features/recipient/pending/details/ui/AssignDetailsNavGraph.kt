/*
 * Registers the assign-details destination in a navigation graph. It reads three path arguments
 * from the route and passes them, together with the lazily resolved view model and the navigator,
 * to AssignDetailsScreen.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel

fun NavGraphBuilder.assignDetailsNavGraph(
    viewModel: Lazy<AssignDetailsViewModel>,
    navigator: AssignDetailsNavigator
) {
    composable("assign_details/{eventId}/{assignId}/{source}") {
        // If the entry has no arguments bundle, or eventId or assignId is missing, the lambda
        // returns early and the destination draws nothing.
        val (eventId, assignId, isArchtics) = it.arguments?.let {
            val eventId = it.getString("eventId") ?: return@composable
            val assignId = it.getString("assignId") ?: return@composable
            val source = it.getString("source")
            // Any source other than exactly "ARCHTICS", including a missing one, gives false.
            Triple(eventId, assignId, source == "ARCHTICS")
        } ?: return@composable
        // The Lazy is read only here, once the destination composes with valid arguments.
        AssignDetailsScreen(isArchtics, eventId, assignId, viewModel.value, navigator)
    }
}
