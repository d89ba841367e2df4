/*
 * Renders one confirmed assignee on step 3 of the sender flow. A ConstraintLayout header shows the
 * contact's name with the assignee's status beneath it, plus a trash icon when deletion is
 * allowed. Below the header comes a summary of the selected and dependant tickets. The composable
 * holds no state of its own; its only outward action is onResetCallback.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketsSelectionSummary

@Composable
fun ConfirmedAssignee(
    assignee: AssignSenderState.Step3.Confirmed.Assignee,
    onResetCallback: () -> Unit
) {
    Column {
        ConstraintLayout(modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth()) {
            // The trash reference is created every time, but a child is attached to it only when
            // canDelete is true.
            val (title, subtitle, trash) = createRefs()

            // First and last name are passed, in that order, as format arguments to the string
            // resource.
            Text(
                text = stringResource(
                    id = R.string.tickets_assign_step3_assignee_tickets,
                    assignee.contact.firstName,
                    assignee.contact.lastName
                ),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier
                    .constrainAs(title) {
                        // The bottom padding comes after constrainAs, so it belongs to the title's
                        // constrained box; because the subtitle links to title.bottom, those 8dp
                        // become the gap between the two lines.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = 8.dp),
                color = Color(android.graphics.Color.parseColor("#121212"))
            )
            // The status is shown as status.name directly, not through a string resource.
            Text(
                text = assignee.status.name,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
                color = Color(android.graphics.Color.parseColor("#646464")),
            )
            // When canDelete is false, this row offers no way to reset.
            if (assignee.canDelete) {
                Image(
                    painter = painterResource(R.drawable.trash),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(trash) {
                            // Anchoring the top to the title and the bottom to the subtitle
                            // centres the 20dp icon vertically across both text lines.
                            top.linkTo(title.top)
                            bottom.linkTo(subtitle.bottom)
                            end.linkTo(parent.end)
                        }
                        .size(20.dp)
                        .clickable { onResetCallback() },
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // This sits outside the ConstraintLayout, so the Column stacks it below the whole header.
        TicketsSelectionSummary(
            assignee.selectedTicket,
            assignee.dependantTickets
        )
    }
}
