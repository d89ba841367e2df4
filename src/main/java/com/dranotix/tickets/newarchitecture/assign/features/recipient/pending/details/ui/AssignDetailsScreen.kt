/*
 * Shows a pending assignment's details to its recipient and lets them accept it. The screen asks
 * the view model to load the details once, then redraws from viewState. The details part shows the
 * sheet, an error toast or progress. The accept part shows a success toast and leaves the screen,
 * or shows a warning sheet. User actions go back to the view model through onEvent, and screen
 * changes go through the navigator.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import android.widget.Toast

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.ProgressDialog
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel

@Composable
fun AssignDetailsScreen(
    isArchtics: Boolean,
    eventId: String,
    assignId: String,
    viewModel: AssignDetailsViewModel,
    navigator: AssignDetailsNavigator
) {
    // Each new state from the flow triggers recomposition.
    val state by viewModel.viewState.collectAsState()

    // Keyed on Unit, so recomposition does not reload, and new parameter values while composed do
    // not either.
    LaunchedEffect(Unit) {
        viewModel.onEvent(AssignDetailsEvents.LoadDetails(isArchtics, eventId, assignId))
    }

    state.details?.let {
        it.data?.let {
            // Resolved during composition because the click callback is not composable and cannot
            // call stringResource.
            val learnMoreLink = stringResource(R.string.tickets_assign_learn_more_link_prod)
            AssignDetailsSheet(
                it,
                { navigator.close() },
                { viewModel.onEvent(AssignDetailsEvents.AcceptAssign(isArchtics, eventId, assignId)) },
                { navigator.goToLearnMore(learnMoreLink) }
            )
        }
        // Data, error and loading are checked separately, so more than one can appear at once.
        it.error?.let { Toast.makeText(LocalContext.current, it, Toast.LENGTH_SHORT).show() }
        if (it.isLoading) {
            ProgressDialog()
        }
    }

    state.accept?.let {
        it.isAccepted?.let {
            // The same ticketsCount picks the plural form and fills the placeholder; for 3, the
            // "other" form is used with 3 inserted.
            Toast.makeText(
                LocalContext.current,
                pluralStringResource(
                    id = R.plurals.tickets_assign_assigned_tickets,
                    it.ticketsCount,
                    it.ticketsCount
                ),
                Toast.LENGTH_SHORT
            ).show()
            navigator.toMyTicketsScreen(eventId)
            // Finish is sent only after navigating to My Tickets for this event.
            viewModel.onEvent(AssignDetailsEvents.Finish)
        }
        it.error?.let {
            WarningSheet(
                state = rememberModalBottomSheetState(skipPartiallyExpanded = false),
                title = stringResource(id = R.string.tickets_assign_something_went_wrong),
                message = stringResource(id = R.string.tickets_assign_resubmit_form),
                buttonText = stringResource(id = R.string.tickets_assign_ok),
                onDismiss = { viewModel.onEvent(AssignDetailsEvents.OnCloseErrorMessage) })
        }
        if (it.isLoading) {
            ProgressDialog()
        }
    }
}
