/*
 * Renders step one of the assign-sender screen as a white card whose contents come entirely from
 * the Step1 state: a completion stripe, a heading, an attendance question naming the event, then
 * the yes/no options or the confirmed view. User actions leave only as AssignSenderEvents through
 * onEvent. The state holder sets the warning and navigation flags, and this composable reacts by
 * showing a bottom sheet or calling the navigator. Both warning sheets receive the one sheet state
 * created at the top.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

@Composable
fun Step1Section(
    viewState: AssignSenderState.Step1,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator,
) {
    // Remembered outside the options block, so the same sheet state survives recompositions and is
    // handed to whichever WarningSheet is shown. Passing false keeps the half-expanded position
    // available.
    val stateSheet = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp
        )
    ) {
        Column {
            // The 6dp green stripe is drawn only for a completed step, above the padded content,
            // so completion makes the card taller by that amount.
            if (viewState.isCompleted) {
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#19a469")))
                )
            }
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.tickets_assign_step1),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                // eventName fills the format argument of the attendance message resource.
                Text(
                    text = stringResource(
                        id = R.string.tickets_assign_step1_attendance_message,
                        viewState.eventName
                    ),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                // run lets the fields of options be read unqualified. When options is null,
                // nothing in this block is composed, including the warnings and the transfer
                // navigation.
                viewState.options?.run {
                    // Options keeps no answer of its own. A tap only sends an event, and the
                    // result comes back as a new viewState.
                    Options(
                        onYes = { onEvent(AssignSenderEvents.OnAttending.Yes) },
                        onNo = { onEvent(AssignSenderEvents.OnAttending.No) }
                    )
                    if (showTransferDisabled) {
                        // The sheet stays composed while showTransferDisabled is true. Dismissing
                        // sends an event so the state holder can clear the flag and remove it.
                        WarningSheet(
                            state = stateSheet,
                            title = stringResource(id = R.string.tickets_assign_transfer_disabled_title),
                            message = stringResource(id = R.string.tickets_assign_transfer_disabled_msg),
                            buttonText = stringResource(id = R.string.tickets_assign_ok),
                            onDismiss = { onEvent(AssignSenderEvents.OnAttending.DismissTransferDisabledWarning) }
                        )
                    }
                    if (showUnableToUnassign) {
                        WarningSheet(
                            state = stateSheet,
                            title = stringResource(id = R.string.tickets_assign_step1_unable_unassign),
                            message = stringResource(id = R.string.tickets_assign_step1_unable_unassign_msg),
                            buttonText = stringResource(id = R.string.tickets_assign_ok_gotit),
                            onDismiss = { onEvent(AssignSenderEvents.OnAttending.DismissUnableToUnassignWarning) },
                        )
                    }
                    // Navigation runs in a LaunchedEffect, so recompositions while goToTransferFlow
                    // stays true do not call toTransfer again; OnResetNavigations then clears the flag.
                    if (goToTransferFlow) {
                        // The key is Unit, so the effect runs once per entry of this branch into
                        // composition. Once the flag is cleared and later set again, the branch
                        // re-enters and a new effect navigates again.
                        LaunchedEffect(Unit) {
                            navigator.toTransfer()
                            onEvent(AssignSenderEvents.OnResetNavigations)
                        }
                    }
                }
                // options and confirmed are checked independently. If both are non-null, both
                // blocks render, with the options first.
                viewState.confirmed?.run {
                    // A click sends OnAttending.Reset. Which view follows depends on the state the
                    // event handler produces.
                    Confirmed(
                        onClick = { onEvent(AssignSenderEvents.OnAttending.Reset) }
                    )
                }
            }
        }
    }
}
