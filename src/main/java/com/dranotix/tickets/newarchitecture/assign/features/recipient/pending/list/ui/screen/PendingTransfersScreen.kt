/*
 * Shows the recipient's list of pending ticket transfers. The screen collects the view model's
 * state, asks it once for pending assigns, and draws one item per entry below a top bar whose
 * close button finishes the hosting activity. Data flows one way, from the view model's state into
 * the composition. Each item's click handler is built from the activity, the navigator and that
 * entry.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.getActivity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel

@Composable
fun PendingTransfersScreen(viewModel: PendingAssignsViewModel, navigator: PendingAssignsNavigator) {

    // Recomposes whenever the view model publishes new state; the first frame uses the state's
    // current value.
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // This can be null when the context does not resolve to an activity, so both the close action
    // and the item handlers receive it as nullable.
    val activity = context.getActivity()

    // Because the effect is keyed on Unit, the request runs once when the screen enters
    // composition, not on every recomposition; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PendingAssignEvents.GetPendingAssigns)
    }

    Scaffold(topBar = {
        Surface(shadowElevation = 8.dp) {
            // Closing the screen finishes the whole activity; with a null activity the click does
            // nothing.
            AppBar { activity?.finish() }
        }
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null list renders an empty column, the same as an empty list. The detail line
            // fills the string resource's arguments with time, venue and city, in that order.
            viewState.assigns?.forEach { info ->
                PendingTransferItem(
                    imageUrl = info.imageUrl,
                    eventName = info.eventTitle,
                    eventDetails = stringResource(
                        R.string.tickets_assign_pending_transfers_event_details,
                        info.time,
                        info.venueName,
                        info.city
                    ),
                    tickets = info.ticketCount,
                    onClick = PendingTransfersScreenPendingTransfersScreenClosure3x1x1x1(activity, navigator, info)
                )
            }
        }
    }

}

/**
 * Stateless: the caller decides what closing means through onClose.
 */
@Composable
fun AppBar(onClose: () -> Unit) {
    // Colors are fixed here instead of coming from the theme, so the bar looks the same under any
    // theme.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.tickets_assign_received_assignee_pending_transfers_title),
                style = MaterialTheme.typography.titleSmall,
                color = Color.White
            )
        },
        navigationIcon = {
            IconButton(onClick = { onClose() }) {
                // The explicit tint takes precedence over the navigationIconContentColor set in
                // the bar colors below.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = colorResource(id = R.color.tickets_assign_color_white)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFF1F262E),
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White
        )
    )
}
