/*
 * Renders the screen for transferring tickets to someone else, driven by one state object that the
 * view model publishes. The state is collected here, the initial event is sent once, and an error
 * sheet or a progress dialog is overlaid depending on the view status. Below that, the stepper,
 * the intro and the step sections are stacked, with step2 and step3 appearing only when the state
 * holds them. Every child action goes back through viewModel.dispatch rather than changing local
 * state, so the screen only redraws when a new state arrives. Opening the FAQ also goes through
 * the state: a flag in it triggers the navigation, and the intro then sends OnResetNavigations.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.ProgressDialog
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1.Step1Section
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2.Step2Section
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3.Step3Section

/**
 * These hex strings are turned into colors with android.graphics.Color.parseColor, so they must
 * stay in a format that parser accepts, such as #RRGGBB.
 */
private const val appLink = "#0b58df"

private const val textColor = "#121212"

private const val infoTextColor = "#777777"

@Composable
fun AssignSheet(
    viewModel: AssignSenderViewModel,
    initialEvent: AssignSenderEvents,
    navigator: AssignSenderNavigator
) {
    BackHandler(enabled = false) {
        navigator.toMyTicketsScreen()
    }
    // A default AssignSenderState() is shown until the view model's flow emits its first value.
    val state by viewModel.viewState.collectAsState(AssignSenderState())

    // Because the key is Unit, the initial event is sent once when this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(initialEvent)
    }

    // region ProgressBar
    when (state.viewStatus) {
        is AssignSenderState.ViewStatus.Error -> {
            // This sheet state is remembered only inside the Error branch, so each new entry into
            // Error starts with a fresh sheet state.
            val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            // Dismissing sends OnResetNavigations back to the view model; the sheet keeps being
            // composed for as long as viewStatus stays Error.
            WarningSheet(
                state = bottomSheetState,
                title = stringResource(R.string.tickets_assign_something_wrong),
                message = stringResource(R.string.tickets_assign_resubmit),
                buttonText = stringResource(R.string.tickets_assign_ok),
                onDismiss = {
                    viewModel.dispatch(AssignSenderEvents.OnResetNavigations)
                }
            )
        }

        AssignSenderState.ViewStatus.Loading -> {
            ProgressDialog()
        }

        else -> // no-op
            Unit
    }
    // endregion ProgressBar

    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The stepper sits outside the scrolling column, so it stays in place while the step
        // sections scroll beneath it.
        Stepper(state = state.stepper)
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Intro(state, { viewModel.dispatch(it) }, navigator)
            Spacer(Modifier.height(24.dp))
            Step1Section(state.step1, { viewModel.dispatch(it) }, navigator)
            // The spacer sits inside the let, so gaps appear only around steps that exist in the
            // state.
            state.step2?.let {
                Spacer(Modifier.height(16.dp))
                Step2Section(it) { viewModel.dispatch(it) }
            }
            state.step3?.let {
                Spacer(Modifier.height(16.dp))
                Step3Section(it, { viewModel.dispatch(it) }, navigator)
                // The return action is sent as an event instead of calling the navigator directly,
                // so the view model decides what happens.
                if (it.showReturnToMyTickets) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Button(
                        onClick = {
                            AssignSenderEvents.OnAssignee.ReturnToMyTickets.let(viewModel::dispatch)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
                    ) {
                        Text(text = stringResource(R.string.tickets_assign_return_to_my_tickets))
                    }
                }
            }
        }
    }
}

@Composable
private fun Intro(
    state: AssignSenderState,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator
) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.tickets_assign_transfer_tickets),
        style = MaterialTheme.typography.titleLarge,
        color = ComposeColor(Color.parseColor(textColor))
    )
    Spacer(modifier = Modifier.height(8.dp))

    // infoText is the whole paragraph, while otherText and appText must be substrings of it,
    // because their positions are found with indexOf.
    val infoText = stringResource(R.string.tickets_assign_transfer_tickets_others)
    val otherText = stringResource(R.string.tickets_assign_transfer_tickets_others_transfer)
    val appText = stringResource(R.string.tickets_assign_transfer_tickets_others_learnmore)
    val helloText = buildAnnotatedString {
        append(infoText)
        // Both styles run to the end of the paragraph, and the link colour is added second, so it
        // wins where they overlap. For example, with a 100-character paragraph, otherText at 40
        // and appText at 80, characters 40–79 are grey and 80–99 take the link colour.
        addStyle(
            SpanStyle(color = ComposeColor(Color.parseColor(infoTextColor))),
            infoText.indexOf(otherText),
            infoText.length
        )
        addStyle(
            SpanStyle(color = ComposeColor(Color.parseColor(appLink))),
            infoText.indexOf(appText),
            infoText.length
        )
    }
    val textStyle = MaterialTheme.typography.bodyMedium

    // Any click on the text opens the learn-more FAQ
    val learnMoreEvent = remember(onEvent) {
        { _: Int ->
            onEvent(AssignSenderEvents.OnLearnMoreClick)
        }
    }

    // The click offset is ignored, so tapping anywhere in the paragraph, not just the coloured
    // part, opens the FAQ.
    ClickableText(
        onClick = learnMoreEvent,
        text = helloText,
        style = textStyle
    )

    // Faq start
    if (state.showTransferFAQ) {
        // The FAQ navigation runs while this composable is being composed, and the reset is
        // dispatched straight afterwards so the view model can clear showTransferFAQ.
        navigator.toFaqs()
        onEvent(AssignSenderEvents.OnResetNavigations)
    }
    // Faq end
}
